/*
 * Builds, once at class load, a table from each MediationState ordinal to a case number from 1 to
 * 4. Each store sits in its own NoSuchFieldError catch, so a constant absent at runtime leaves its
 * slot at 0 and class loading still succeeds.
 */
package app.state;

// Ordinal lookup table for switches over MediationState.
public abstract class AdStateMap {
    public static final int[] $SwitchMap$state$MediationState;

    static {
        int[] is = new int[MediationState.values().length];
        try {
            is[MediationState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediationState.INIT_TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediationState.NOT_READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediationState.LOAD_TIMEOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$MediationState = is;
    }
}
