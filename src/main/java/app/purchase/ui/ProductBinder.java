/*
 * Fills a product row each time its holder is bound. Title, description and formatted price come
 * from the item's GoogleSubscription and its ProductDetails, followed by the discount styling. The
 * item is read from the holder at bind time, and the payload list is checked for null but not
 * otherwise used.
 */
package app.purchase.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.ProductDetails;
import com.appstudio8.vpn.R;

import app.billing3.GoogleSubscription;



import java.util.List;

import app.util.ViewUtils;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import productview.ProductItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewHolder holder;
    public final ProductItemBinding binding;

    public ProductBinder(AdapterDelegateViewHolder delegateViewHolder, ProductItemBinding productItemBinding) {
        super(1);
        this.holder = delegateViewHolder;
        this.binding = productItemBinding;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        GoogleSubscription product = ((ProductItem) this.holder.getItem()).product;
        ProductDetails details = product.getProductDetails();
        this.binding.title.setText(details.getName());
        this.binding.description.setText(details.getDescription());
        // The price comes from GoogleSubscription.getPricingPhase rather than from ProductDetails.
        this.binding.price.setText(product.getPricingPhase().getFormattedPrice());
        boolean discounted = ((ProductItem) this.holder.getItem()).discounted;
        Context context = this.binding.root.getContext();
        ImageView imageDiscount = this.binding.imageDiscount;
        View discountBackground = this.binding.discountBackground;
        if (discounted) {
            // A discounted row gets a solid primary_green tint on its discount background, with
            // the color resolved from the row's own context.
            discountBackground.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.primary_green)));
            Intrinsics.checkNotNullExpressionValue(imageDiscount, "imageDiscount");
            ViewUtils.show(imageDiscount);
        } else {
            // Both branches set the tint and the icon visibility because holders are reused.
            // Skipping this reset would leave a green tint or a visible icon from an earlier
            // discounted row.
            discountBackground.setBackgroundTintList(null);
            Intrinsics.checkNotNullExpressionValue(imageDiscount, "imageDiscount");
            ViewUtils.hide(imageDiscount);
        }
        return Unit.INSTANCE;
    }
}
