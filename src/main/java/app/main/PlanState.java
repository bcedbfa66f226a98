package app.main;

/**
 * connected picks the tint and shadow, and showFreeText toggles the free label.
 */
public final class PlanState {
    public final boolean connected;
    public final boolean showFreeText;

    public PlanState(boolean connected, boolean showFreeText) {
        this.connected = connected;
        this.showFreeText = showFreeText;
    }
}
