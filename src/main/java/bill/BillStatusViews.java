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
    public final ShimmerFrameLayout container;
    public final TextView textBillId;
    public final TextView textExpDate;
    public final TextView textStatus;

    public BillStatusViews(ShimmerFrameLayout container, TextView textBillId, TextView textExpDate, TextView textStatus) {
        this.container = container;
        this.textBillId = textBillId;
        this.textExpDate = textExpDate;
        this.textStatus = textStatus;
    }

    @Override
    public View getRoot() {
        return (View) container.getParent();
    }
}
