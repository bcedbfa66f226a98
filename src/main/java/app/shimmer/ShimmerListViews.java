/*
 * A view binding for a list screen. It holds a close button, a recycler, a shimmer placeholder
 * layout and an error text, and uses the recycler's parent as its root.
 */
package app.shimmer;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShimmerListViews implements ViewBinding {
    public final ImageView buttonClose;
    public final RecyclerView recycler;
    public final ShimmerFrameLayout shimmer;
    public final TextView textError;

    public ShimmerListViews(ImageView buttonClose, RecyclerView recycler, ShimmerFrameLayout shimmer, TextView textError) {
        this.buttonClose = buttonClose;
        this.recycler = recycler;
        this.shimmer = shimmer;
        this.textError = textError;
    }

    /** The root is the parent of the views. */
    @Override
    public View getRoot() {
        // The cast assumes that the parent is a View. While the recycler has no parent, getParent
        // returns null, and so does this method.
        return (View) recycler.getParent();
    }
}
