/*
 * Accumulates caption text as completed lines plus a current line of at most 32 characters, with
 * style markers placed at character offsets. build joins the lines with newlines, picks a
 * horizontal anchor and position from the indent and text length, and derives the row. It returns
 * null when there is no text. buildCurrentLine turns the markers into underline, italic and colour
 * spans.
 */
package app.subtitle.cea608;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import cues.Cue;

import java.util.ArrayList;

public final class Cea608CueBuilder {
    /**
     * Ordered by start offset into currentLine; each marker carries a style id and an underline
     * flag from that offset on.
     */
    public final ArrayList<CueStyle> spanStyles = new ArrayList<>();
    public final ArrayList<CharSequence> completedLines = new ArrayList<>();
    public final StringBuilder currentLine = new StringBuilder();
    public int baseRow;
    public int captionMode;
    public int rollUpRows;
    public int indentCol;
    public int indentOffset;

    /**
     * Rows start at 15; the clears only leave the new collections empty.
     */
    public Cea608CueBuilder(int captionMode, int rollUpRows) {
        this.captionMode = captionMode;
        this.spanStyles.clear();
        this.completedLines.clear();
        this.currentLine.setLength(0);
        this.baseRow = 15;
        this.indentCol = 0;
        this.indentOffset = 0;
        this.rollUpRows = rollUpRows;
    }

    public final void appendChar(char c) {
        StringBuilder sb = this.currentLine;
        // Characters past column 32 are silently dropped.
        if (sb.length() < 32) {
            sb.append(c);
        }
    }

    /**
     * Removes the last character and moves back markers that pointed at the old end. For "HELLO",
     * a marker at 5 moves to 4. The scan starts from the newest marker and stops at the first one
     * with a different start.
     */
    public final void backspace() {
        StringBuilder sb = this.currentLine;
        int length = sb.length();
        if (length > 0) {
            sb.delete(length - 1, length);
            ArrayList arrayList = this.spanStyles;
            // Pull back styles that started at the removed position
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                CueStyle style = (CueStyle) arrayList.get(size);
                int start = style.start;
                if (start != length) {
                    return;
                }
                style.start = start - 1;
            }
        }
    }

    public final boolean isEmpty() {
        return this.spanStyles.isEmpty() && this.completedLines.isEmpty() && this.currentLine.length() == 0;
    }

    public final Cue build(int positionAnchor) {
        int offset;
        Cue cue;
        float position;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int index = 0; index < this.completedLines.size(); index++) {
            spannableStringBuilder.append(this.completedLines.get(index));
            spannableStringBuilder.append('\n');
        }
        spannableStringBuilder.append((CharSequence) buildCurrentLine());
        if (spannableStringBuilder.length() == 0) {
            cue = null;
        } else {
            int startPadding = this.indentCol + this.indentOffset;
            // The length counts completed lines and newlines too. With indentCol 4 and 10
            // characters, startPadding is 4, endPadding is 18 and the delta is -14.
            int endPadding = (32 - startPadding) - spannableStringBuilder.length();
            int paddingDelta = startPadding - endPadding;
            if (positionAnchor == Integer.MIN_VALUE) {
                // Mode 2 centres text whose paddings differ by under 3 columns or that overflows,
                // and anchors to the end when the left padding is larger.
                if (this.captionMode == 2 && (Math.abs(paddingDelta) < 3 || endPadding < 0)) {
                    positionAnchor = 1;
                } else if (this.captionMode == 2 && paddingDelta > 0) {
                    positionAnchor = 2;
                } else {
                    positionAnchor = 0;
                }
            }
            if (positionAnchor == 1) {
                position = 0.5f;
            } else {
                if (positionAnchor == 2) {
                    offset = 32 - endPadding;
                } else {
                    offset = startPadding;
                }
                // Maps columns 0 to 32 onto 0.1 to 0.9; offset 4 gives 0.8 * 0.125 + 0.1 = 0.2.
                float fraction = offset / 32.0f;
                position = (0.8f * fraction) + 0.1f;
            }
            int line = this.baseRow;
            // Rows above 7 become negative lines counted from the bottom: row 15 gives -2 and row
            // 8 gives -9. In mode 1, lower rows move up by rollUpRows - 1, so row 4 with 3 rows
            // gives 2.
            if (line > 7) {
                line -= 15;
                line -= 2;
            } else if (this.captionMode == 1) {
                line -= this.rollUpRows - 1;
            }
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            cue = new Cue(spannableStringBuilder, alignment, null, null, line, 1, Integer.MIN_VALUE, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f);
        }
        return cue;
    }

    /**
     * Markers take effect only where their start differs from the next marker's start, or from the
     * text length for the last one, so stacked markers at one offset collapse to the last. Spans
     * open on a change and close when the flag turns off or the colour changes; 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final SpannableString buildCurrentLine() {
        int italic = 0;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.currentLine);
        int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int color = -1;
        int nextColor = -1;
        int colorStart = 0;
        int index = 0;
        while (true) {
            ArrayList arrayList = this.spanStyles;
            if (index < arrayList.size()) {
                CueStyle style = (CueStyle) arrayList.get(index);
                boolean underline = style.underline;
                int styleId = style.style;
                // Style 8 keeps the previous italic flag and color
                if (styleId != 8) {
                    // Style 7 turns on italic and keeps the current colour; other ids clear italic
                    // and pick their colour from Cea608Palette.COLORS.
                    if (styleId == 7) {
                        italic = 1;
                    } else {
                        italic = 0;
                    }
                    if (styleId != 7) {
                        nextColor = Cea608Palette.COLORS[styleId];
                    }
                }
                int start = style.start;
                int nextIndex = index + 1;
                if (start != (nextIndex < arrayList.size() ? ((CueStyle) arrayList.get(nextIndex)).start : length)) {
                    if (underlineStart != -1 && !underline) {
                        spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, start, 33);
                        underlineStart = -1;
                    } else if (underlineStart == -1 && underline) {
                        underlineStart = start;
                    }
                    if (italicStart != -1 && italic == 0) {
                        spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, start, 33);
                        italicStart = -1;
                    } else if (italicStart == -1 && italic != 0) {
                        italicStart = start;
                    }
                    if (nextColor != color) {
                        if (color != -1) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, start, 33);
                        }
                        colorStart = start;
                        color = nextColor;
                    }
                }
                index = nextIndex;
            } else {
                // Spans still open at the end run to the text length, unless they would be empty.
                if (underlineStart != -1 && underlineStart != length) {
                    spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
                }
                if (italicStart != -1 && italicStart != length) {
                    spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, 33);
                }
                if (colorStart != length && color != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
                }
                return new SpannableString(spannableStringBuilder);
            }
        }
    }
}
