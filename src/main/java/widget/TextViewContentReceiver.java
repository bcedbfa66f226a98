/*
 * Puts received clip content into a TextView's editable text. Payloads from source 2 are returned
 * unchanged. Otherwise the first non-null item replaces the current selection, and each later one
 * is added at the selection end after a newline. The method then returns null, which reports that
 * all content was used.
 */
package widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import viewcompat.ContentPayload;
import viewcompat.ContentPayloadImpl;
import viewcompat.ContentReceiveListener;

public final class TextViewContentReceiver implements ContentReceiveListener {
    public ContentPayload onReceiveContent(View view, ContentPayload content) {
        // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is on for this
        // tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }

        if (content.impl.getSource() == 2) {
            return content;
        } else {
            ContentPayloadImpl payload = content.impl;
            ClipData clip = payload.getClip();
            int flags = payload.getFlags();
            TextView textView = (TextView) view;
            Editable editable = (Editable) textView.getText();
            Context context = textView.getContext();
            boolean didFirst = false;

            for (int i = 0; i < clip.getItemCount(); ++i) {
                CharSequence itemText;
                // With flag bit 1 set, each item is converted to text and its spans are removed
                // through toString; otherwise styled text is kept.
                if ((flags & 1) != 0) {
                    CharSequence text = clip.getItemAt(i).coerceToText(context);
                    itemText = text instanceof Spanned ? text.toString() : text;
                } else {
                    itemText = clip.getItemAt(i).coerceToStyledText(context);
                }

                // Items that give no text are skipped and don't count as the first item.
                if (itemText != null) {
                    if (!didFirst) {
                        CharSequence dialog = itemText;
                        int start = Selection.getSelectionStart(editable);
                        int end = Selection.getSelectionEnd(editable);
                        // Start and end may be reversed or negative, so they are ordered and
                        // raised to at least 0. A selection from 7 to 3 replaces 3 to 7, and no
                        // selection (−1) inserts at 0.
                        int min = Math.max(0, Math.min(start, end));
                        int max = Math.max(0, Math.max(start, end));
                        // Collapses the selection to its far end before replacing; later items are
                        // inserted at the selection end.
                        Selection.setSelection(editable, max);
                        editable.replace(min, max, dialog);
                        didFirst = true;
                    } else {
                        // A newline goes in first so each later item starts on its own line.
                        editable.insert(Selection.getSelectionEnd(editable), "\n");
                        editable.insert(Selection.getSelectionEnd(editable), itemText);
                    }
                }
            }

            return null;
        }
    }
}
