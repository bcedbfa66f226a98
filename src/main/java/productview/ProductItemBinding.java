/*
 * Finds a plan row's child views once by id, so each later fill sets title, description, price and
 * the discount badge without searching the row again.
 */
package productview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.appstudio8.vpn.R;

/**
 * The views of a plan row (field_subscription_card).
 */
public final class ProductItemBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final TextView description;
    public final TextView price;
    public final ImageView imageDiscount;
    public final View discountBackground;

    /**
     * The constructor is private, so instances come only from bind, which wraps a row view that
     * has already been inflated.
     */
    private ProductItemBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.description = root.findViewById(R.id.description);
        this.price = root.findViewById(R.id.price);
        // The discount image and its background are separate views found separately, so each one
        // is null if the layout lacks its id.
        this.imageDiscount = root.findViewById(R.id.image_discount);
        this.discountBackground = root.findViewById(R.id.discount_background);
    }

    public static ProductItemBinding bind(View root) {
        return new ProductItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
