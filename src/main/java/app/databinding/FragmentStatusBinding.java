/*
 * Typed references to the status screen's views, so code reads fields instead of looking views up.
 * The power button arrives as its own nested binding, and the root is the CoordinatorLayout. All
 * fields are final, so a recreated view needs a new binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/** The views of the status screen (fragment_status). */
public final class FragmentStatusBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayout bottomSheet;
    public final MaterialButton buttonGoPro;
    public final ImageView highlight;
    public final ImageView imageShadow;
    public final LayoutButtonBinding layoutButton;
    public final ShimmerFrameLayout loadingFreeSession;
    public final ImageView menu;
    public final TextView textFree;
    public final TextView textRx;
    public final TextView textTimer;
    public final TextView textTx;

    /**
     * Only stores the given references; nothing is checked for null or looked up here.
     */
    public FragmentStatusBinding(CoordinatorLayout rootView, FrameLayout bottomSheet, MaterialButton buttonGoPro, ImageView highlight,
            ImageView imageShadow, LayoutButtonBinding layoutButton, ShimmerFrameLayout loadingFreeSession, ImageView menu,
            TextView textFree, TextView textRx, TextView textTimer, TextView textTx) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttonGoPro = buttonGoPro;
        this.highlight = highlight;
        this.imageShadow = imageShadow;
        this.layoutButton = layoutButton;
        this.loadingFreeSession = loadingFreeSession;
        this.menu = menu;
        this.textFree = textFree;
        this.textRx = textRx;
        this.textTimer = textTimer;
        this.textTx = textTx;
    }

    /**
     * The top view of the status layout, which a fragment uses as its content.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
