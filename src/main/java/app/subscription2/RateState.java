/*
 * Immutable render state saying whether the rate entry is shown and whether it carries an icon.
 */
package app.subscription2;

public final class RateState {
    public final boolean highlighted;
    public final boolean visible;

    public RateState(boolean visible, boolean highlighted) {
        this.visible = visible;
        this.highlighted = highlighted;
    }
}
