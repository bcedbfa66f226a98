/*
 * Holds the shimmer and the three text views of the Qiwi subscription info sheet, and takes its
 * root from the shimmer's parent.
 */
package bill;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of the Qiwi subscription info sheet (bottom_sheet_qiwi_sub_info).
 * The root is the parent of the views.
 */
public final class BillStatusViews implements ViewBinding {
    public final ShimmerFrameLayout shimmer;
    public final TextView textBillId;
    public final TextView textExpDate;
    public final TextView textStatus;

    public BillStatusViews(ShimmerFrameLayout shimmer, TextView textBillId, TextView textExpDate, TextView textStatus) {
        this.shimmer = shimmer;
        this.textBillId = textBillId;
        this.textExpDate = textExpDate;
        this.textStatus = textStatus;
    }

    @Override
    public View getRoot() {
        // The shimmer must sit directly in the root; if it were moved into a nested layout, this
        // would return that layout instead.
        return (View) shimmer.getParent();
    }
}
