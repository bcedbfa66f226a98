/*
 * Immutable render state that controls whether the recover-subscriptions entry is shown.
 */
package app.subscription2;

public final class RecoverSubsState {
    public final boolean visible;

    public RecoverSubsState(boolean visible) {
        this.visible = visible;
    }
}
