/*
 * Holds the resume state for SessionFlagCollector.d. j keeps the result, sets the sign bit of
 * stateFlags and calls d on the stored collector with null and itself.
 */
package brilalio;

public final class SessionContinuation extends bg.c_2 {
    public Object result;
    public int stateFlags;
    public final SessionFlagCollector readyCheck;

    public SessionContinuation(SessionFlagCollector readyCheckContinuation, zf.d_2 completion) {
        super(completion);
        this.readyCheck = readyCheckContinuation;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.readyCheck.d(null, this);
    }
}
