/*
 * Carries one flag saying whether the highlight image should show when rendered.
 */
package app.main;

public final class HighlightState {
    public final boolean visible;

    public HighlightState(boolean visible) {
        this.visible = visible;
    }
}
