package app.main;

/**
 * isPro picks the tint and shadow, and showFreeText toggles the free label.
 */
public final class PlanState {
    public final boolean isPro;
    public final boolean showFreeText;

    public PlanState(boolean isPro, boolean showFreeText) {
        this.isPro = isPro;
        this.showFreeText = showFreeText;
    }
}
