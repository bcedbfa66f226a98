/*
 * Wraps a fully positioned Cue with a layer number, and substitutes a default window colour when
 * none was set.
 */
package app.subtitle.cea608;

import android.text.Layout;
import android.text.SpannableStringBuilder;

import comparators.IndexedComparator;

import cues.Cue;

public final class Cea608Cue {
    public static final IndexedComparator defaultStyle = new IndexedComparator(8);
    public final Cue cue;
    public final int layer;

    public Cea608Cue(SpannableStringBuilder text, Layout.Alignment alignment, float line, int lineAnchor, float position, int positionAnchor, boolean windowColorSet, int windowColor, int layer) {
        if (!windowColorSet) {
            // -16777216 is opaque black in ARGB, used whenever windowColorSet is false.
            windowColor = -16777216;
        }
        this.cue = new Cue(text, alignment, null, null, line, 0, lineAnchor, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, windowColorSet, windowColor, Integer.MIN_VALUE, 0.0f);
        this.layer = layer;
    }
}
