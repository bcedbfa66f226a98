/*
 * Bundles tunnel sheet views that the caller has already found. The chosen tunnel's row is a
 * nested row binding, so it can be filled the same way as list rows.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of the tunnel list sheet: the chosen tunnel, the list, and its loading shimmer.
 */
public final class TunnelListBinding implements ViewBinding {
    public final TunnelItemBinding currentTunnel;
    public final RecyclerView recycler;
    public final ShimmerFrameLayout shimmer;

    public TunnelListBinding(TunnelItemBinding currentTunnel, RecyclerView recycler, ShimmerFrameLayout shimmer) {
        this.currentTunnel = currentTunnel;
        this.recycler = recycler;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        // The root is not stored but derived on each call as the recycler's direct parent. Before
        // the recycler is attached, getParent returns null, so this returns null.
        return (View) recycler.getParent();
    }
}
