/*
 * Holds the views of the Qiwi pay sheet: a close button, a status icon and text, a container, a
 * progress bar, a period label and the WebView. The close button's parent serves as the root.
 */
package bill;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The views of the Qiwi pay sheet (bottom_sheet_qiwi_pay).
 * The root is the parent of the views.
 */
public final class NotificationViews implements ViewBinding {
    public final ImageView close;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final LinearLayout notifyContainer;
    public final LinearProgressIndicator progressBar;
    public final TextView periodText;
    public final WebView webview;

    public NotificationViews(ImageView close, ImageView statusIcon, TextView statusText, LinearLayout notifyContainer, LinearProgressIndicator progressBar, TextView periodText, WebView webview) {
        this.close = close;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.notifyContainer = notifyContainer;
        this.progressBar = progressBar;
        this.periodText = periodText;
        this.webview = webview;
    }

    @Override
    public View getRoot() {
        // Returns null while close is detached. If close were moved into a nested container, that
        // container would be returned instead of the sheet's root.
        return (View) close.getParent();
    }
}
