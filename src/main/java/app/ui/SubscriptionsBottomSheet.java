package app.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;
import androidx.recyclerview.widget.y0_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.billing.gplay.exception.BillingServiceUnavailableException;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.z_2;

import adapters.ItemsAdapter;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import app.core.TaggedLambda;

import app.config2.ConfigDispatcher;

import bindings.ViewBindings;

import checks.Checks;

import databinding.BottomSheetSubscriptionsBinding;

import jvmsupport.MutablePropertyRef;
import jvmsupport.ReadOnlyPropertyRef;
import jvmsupport.ReflectionSupport;

import lazyvalues.LazyMode;
import lazyvalues.LazyRef;
import lazyvalues.LazyValue;

import media.CodecInfoProvider;

import messages.Snackbars;

import props.PropertyHandle;

import sheets.BaseBottomSheet;
import sheets.SheetViewModel;

/**
 * Bottom sheet that lists subscription products. It loads them through SubscriptionsViewModel and
 * shows billing failures either in its error text or as a snackbar.
 */
public final class SubscriptionsBottomSheet extends BaseBottomSheet {
    public static final CodecInfoProvider GRID_SPEC;
    public static final PropertyHandle[] PROPERTY_DELEGATES;
    public final LazyRef analytics;
    public final LazyValue adapterLazy;
    public final by.kirich1409.viewbindingdelegate.d_2 bindingDelegate;
    public final boolean fullHeight;
    public final boolean skipCollapsed;
    public final z_2 showDiscountsPref;
    public final LazyRef viewModel;

    static {
        // Delegates are looked up by index: 0 is showDiscounts and 1 is binding. Reordering this
        // array breaks every lookup below.
        MutablePropertyRef showDiscountsProperty = new MutablePropertyRef(SubscriptionsBottomSheet.class, "showDiscounts", "getShowDiscounts()Z");
        // Calling getClass() here throws if factory is null.
        ReflectionSupport.factory.getClass();
        PROPERTY_DELEGATES = new PropertyHandle[]{showDiscountsProperty, new ReadOnlyPropertyRef(SubscriptionsBottomSheet.class, "binding", "getBinding()Lcom/fast/billing/impl/databinding/BottomSheetSubscriptionsBinding;")};
        GRID_SPEC = new CodecInfoProvider(8, 0);
    }

    /**
     * The layout is fixed at construction, and full height and skip-collapsed are always true for
     * this sheet. ComponentResolver kinds 0 and 1 request SubscriptionsViewModel and
     * AnalyticsTracker.
     */
    public SubscriptionsBottomSheet() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_subscriptions);
        this.fullHeight = true;
        this.skipCollapsed = true;
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        this.viewModel = q4_2.n(lazyMode, new ComponentResolver(this, 0));
        this.showDiscountsPref = new z_2();
        this.analytics = q4_2.n(lazyMode, new ComponentResolver(this, 1));
        this.bindingDelegate = ViewBindings.viewBinding(this, new ConfigDispatcher(6));
        this.adapterLazy = q4_2.o(new TaggedLambda(this, 2));
    }

    @Override
    public final boolean canDragDismiss() {
        return false;
    }

    @Override
    public final SheetViewModel getViewModel() {
        return (SubscriptionsViewModel) this.viewModel.getValue();
    }

    @Override
    public final boolean isFullHeight() {
        return this.fullHeight;
    }

    @Override
    public final boolean isSkipCollapsed() {
        return this.skipCollapsed;
    }

    @Override
    public final void onCustomEvent(Object custom) {
        Checks.checkParameterNotNull(custom, "custom");
        if (custom instanceof ProductList) {
            ((ItemsAdapter) this.adapterLazy.getValue()).setItems(((ProductList) custom).items);
        }
    }

    @Override
    public final void onError(Throwable error) {
        Checks.checkParameterNotNull(error, "error");
        if (error instanceof BillingServiceUnavailableException) {
            ((AnalyticsTracker) this.analytics.getValue()).logEvent(AnalyticsEvent.Billing__Not_available);
            BottomSheetSubscriptionsBinding binding = (BottomSheetSubscriptionsBinding) this.bindingDelegate.i(this, PROPERTY_DELEGATES[1]);
            TextView textError = binding.textView;
            Checks.checkExpressionNotNull(textError, "textError");
            textError.setVisibility(0);
            binding.textView.setText(com.appstudio8.vpn.R.string.subscriptions_billing_unavailable);
            return;
        }
        View view = this.G;
        if (view != null) {
            String message = error.getMessage();
            if (message == null) {
                message = "error";
            }
            Snackbars.show(view, message);
        }
    }

    @Override
    public final void D(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        super.D(view, bundle);
        BottomSheetSubscriptionsBinding binding = (BottomSheetSubscriptionsBinding) this.bindingDelegate.i(this, PROPERTY_DELEGATES[1]);
        binding.recyclerView.setAdapter((ItemsAdapter) this.adapterLazy.getValue());
        RecyclerView recyclerView = binding.recyclerView;
        Checks.checkExpressionNotNull(recyclerView, "recycler");
        y0_2 itemAnimator = recyclerView.getItemAnimator();
        // Only an animator of type p_2 is adjusted. Any other animator, or none, is left
        // untouched.
        p_2 simpleAnimator = itemAnimator instanceof p_2 ? (p_2) itemAnimator : null;
        if (simpleAnimator != null) {
            // no change animations when the list is updated
            simpleAnimator.g = false;
        }
        binding.imageView.setOnClickListener(new SheetClickListener(this, 0));
        SubscriptionsViewModel viewModel = (SubscriptionsViewModel) this.viewModel.getValue();
        boolean showDiscounts = ((Boolean) this.showDiscountsPref.i(this, PROPERTY_DELEGATES[0])).booleanValue();
        viewModel.getClass();
        viewModel.launchTask(new LoadSubscriptionsBlock(viewModel, showDiscounts, null));
    }

    @Override
    public final void setShimmerVisible(boolean visible) {
        BottomSheetSubscriptionsBinding binding = (BottomSheetSubscriptionsBinding) this.bindingDelegate.i(this, PROPERTY_DELEGATES[1]);
        if (visible) {
            ShimmerFrameLayout shimmer = binding.shimmer;
            Checks.checkExpressionNotNull(shimmer, "shimmer");
            shimmer.setVisibility(0);
            if (!shimmer.e) {
                shimmer.e = true;
                com.facebook.shimmer.e_2 drawable = shimmer.d;
                ValueAnimator animator = drawable.e;
                // start the animation only while the drawable is attached
                if (animator != null && !animator.isStarted() && drawable.getCallback() != null) {
                    drawable.e.start();
                }
            }
        } else {
            binding.shimmer.b();
            ShimmerFrameLayout shimmer = binding.shimmer;
            if (shimmer.e) {
                shimmer.b();
                shimmer.e = false;
                shimmer.invalidate();
            }
            shimmer.setVisibility(8);
        }
    }
}
