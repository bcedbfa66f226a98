/*
 * Immutable render state saying whether a subscription is active.
 */
package app.subscription2;

public final class ActiveSubsState {
    public final boolean active;

    public ActiveSubsState(boolean active) {
        this.active = active;
    }
}
