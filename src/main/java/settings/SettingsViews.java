/*
 * Holds the menu's views as the caller found them: a close icon and text rows for active
 * subscriptions, ads, feedback, privacy, rating, recovering subscriptions and the version.
 */
package settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the menu (fragment_menu).
 * The root is the parent of the views.
 */
public final class SettingsViews implements ViewBinding {
    public final ImageView imageClose;
    public final TextView textActiveSubs;
    public final TextView textAds;
    public final TextView textFeedback;
    public final TextView textPrivacy;
    public final TextView textRate;
    public final TextView textRecoverSubs;
    public final TextView textVersion;

    /**
     * The eight parameters are positional and seven are TextViews. Swapping two of them still
     * compiles but wires the wrong rows.
     */
    public SettingsViews(ImageView imageClose, TextView textActiveSubs, TextView textAds, TextView textFeedback, TextView textPrivacy, TextView textRate, TextView textRecoverSubs, TextView textVersion) {
        this.imageClose = imageClose;
        this.textActiveSubs = textActiveSubs;
        this.textAds = textAds;
        this.textFeedback = textFeedback;
        this.textPrivacy = textPrivacy;
        this.textRate = textRate;
        this.textRecoverSubs = textRecoverSubs;
        this.textVersion = textVersion;
    }

    @Override
    public View getRoot() {
        // Derived from the close icon's parent on every call, so the other views are assumed to
        // share it. The result is null until the icon is attached.
        return (View) imageClose.getParent();
    }
}
