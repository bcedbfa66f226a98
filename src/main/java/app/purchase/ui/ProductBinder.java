package app.purchase.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.ProductDetails;
import com.appstudio8.vpn.R;

import app.billing3.GoogleSubscription;

import gg.l_2;

import hg.h_2;

import java.util.List;

import k9.a0_2;

import productview.ProductItemBinding;

import wf.v_2;

public final class ProductBinder extends h_2 implements l_2 {
    public final rc.a_2 holder;
    public final ProductItemBinding binding;

    public ProductBinder(rc.a_2 delegateViewHolder, ProductItemBinding productItemBinding) {
        super(1);
        this.holder = delegateViewHolder;
        this.binding = productItemBinding;
    }

    @Override
    public final Object invoke(Object it) {
        ec.a_2.o((List) it, "it");
        // The item is read from the holder on every bind, so this cast requires the holder to
        // belong to a product row.
        GoogleSubscription product = ((ProductItem) this.holder.b()).product;
        ProductDetails details = product.productDetails;
        this.binding.title.setText(details.getName());
        this.binding.description.setText(details.getDescription());
        // The price comes from the chosen pricing phase, not from the product details.
        this.binding.price.setText(product.pricingPhase.getFormattedPrice());
        boolean discounted = ((ProductItem) this.holder.b()).discounted;
        Context context = this.binding.root.getContext();
        ImageView imageDiscount = this.binding.imageDiscount;
        View discountBackground = this.binding.discountBackground;
        // Both branches set the tint and the image, so a reused row never keeps the look of the
        // previous item.
        if (discounted) {
            discountBackground.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.primary_green)));
            ec.a_2.n(imageDiscount, "imageDiscount");
            a0_2.M(imageDiscount);
        } else {
            // A null tint removes any earlier green tint.
            discountBackground.setBackgroundTintList(null);
            ec.a_2.n(imageDiscount, "imageDiscount");
            a0_2.v(imageDiscount);
        }
        return v_2.a;
    }
}
