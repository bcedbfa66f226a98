/*
 * Copies the tapped view's text to the system clipboard under the label "bill".
 */
package ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A tap on a bill id copies it, so the user can quote it to support.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object owner;

    public ClickAction(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The view must be a TextView or the cast throws. The label only describes the clip; the
        // text is what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("bill", ((TextView) view).getText()));
    }
}
