package app.shimmer;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the four views of a shimmer list. The constructor does no null checks, so callers must
 * pass the real views.
 */
public final class ShimmerListViews implements ViewBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView textView;

    public ShimmerListViews(ImageView imageView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.shimmerLayout =shimmerLayout;
        this.textView = textView;
    }

    /** The root is the parent of the views. */
    @Override
    public View getRoot() {
        return (View) recyclerView.getParent();
    }
}
