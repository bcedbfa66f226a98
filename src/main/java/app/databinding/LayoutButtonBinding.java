/*
 * A nested binding of the status screen's power button: its FrameLayout root and the circle image
 * inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** The power button of the status screen (layout_button). */
public final class LayoutButtonBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageButtonCircle;

    public LayoutButtonBinding(FrameLayout rootView, ImageView imageButtonCircle) {
        this.rootView = rootView;
        this.imageButtonCircle = imageButtonCircle;
    }

    /**
     * The FrameLayout that FragmentStatusBinding reaches through layoutButton.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
