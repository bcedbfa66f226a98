/*
 * Shows subscription products in a bottom sheet. When the view is created it attaches a lazily
 * built adapter to the recycler, wires the close button and starts a busy operation on the view
 * model that loads subscriptions with the showDiscounts argument. The overrides then react to what
 * they receive. A ProductList event replaces the adapter's items, the loading flag toggles a
 * shimmer placeholder, and errors either show an inline billing message with an analytics event or
 * a snackbar. The view model, analytics tracker and adapter are each resolved once through lazies
 * and shared by these methods.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.billing.gplay.exception.BillingServiceUnavailableException;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import app.core.TaggedLambda;

import app.config2.ConfigDispatcher;
import app.shimmer.ShimmerListViews;
import app.util.FragmentArgument;
import app.util.ViewUtils;
import app.viewmodel.operation.LongOperationViewModel;
import app.viewmodel.operation.OperationBottomSheetDialogFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SubscriptionsBottomSheet extends OperationBottomSheetDialogFragment {
    /**
     * Index 0 is showDiscounts and index 1 is binding. Every delegate access below passes one of
     * these by index, so the order must stay as built here.
     */
    public static final KProperty[] PROPERTY_DELEGATES;
    public final Lazy analytics;
    public final Lazy adapterLazy;
    public final ViewBindingProperty bindingDelegate;
    public final boolean fullHeight;
    public final boolean skipCollapsed;
    public final FragmentArgument showDiscountsPref;
    public final Lazy viewModel;

    static {
        MutablePropertyReference1Impl showDiscountsProperty = new MutablePropertyReference1Impl(SubscriptionsBottomSheet.class, "showDiscounts", "getShowDiscounts()Z", 0);
        PROPERTY_DELEGATES = new KProperty[]{showDiscountsProperty, new PropertyReference1Impl(SubscriptionsBottomSheet.class, "binding", "getBinding()Lapp/shimmer/ShimmerListViews;", 0)};
    }

    public SubscriptionsBottomSheet() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_subscriptions);
        // Both flags are fixed here and only read back through isFullHeight and isSkipCollapsed.
        this.fullHeight = true;
        this.skipCollapsed = true;
        // SYNCHRONIZED makes the view model and tracker resolve once, even if two threads touch
        // them first at the same time.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Kind 0 resolves SubscriptionsViewModel from Koin on first access.
        this.viewModel = LazyKt.lazy(lazyMode, new ComponentResolver(this, 0));
        this.showDiscountsPref = new FragmentArgument();
        // Kind 1 resolves AnalyticsTracker.
        this.analytics = LazyKt.lazy(lazyMode, new ComponentResolver(this, 1));
        this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new ConfigDispatcher(6));
        // The one-argument lazy also uses synchronized mode, so the adapter is built once and
        // reused across view recreations.
        this.adapterLazy = LazyKt.lazy(new TaggedLambda(this, 2));
    }

    @Override
    public final boolean isDraggable() {
        return false;
    }

    @Override
    public final LongOperationViewModel createViewModel() {
        // Returns the same lazily resolved instance on every call, so this method and
        // onViewCreated work on one view model.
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
        Intrinsics.checkNotNullParameter(custom, "custom");
        // Event types other than ProductList are ignored.
        if (custom instanceof ProductList) {
            ((ListDelegationAdapter) this.adapterLazy.getValue()).setItems(((ProductList) custom).items);
            ((ListDelegationAdapter) this.adapterLazy.getValue()).notifyDataSetChanged();
        }
    }

    @Override
    public final void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Billing being unavailable is reported inline and logged. The early return keeps it from
        // also showing a snackbar.
        if (error instanceof BillingServiceUnavailableException) {
            ((AnalyticsTracker) this.analytics.getValue()).logEvent(AnalyticsEvent.Billing__Not_available);
            ShimmerListViews binding = (ShimmerListViews) this.bindingDelegate.getValue(this, PROPERTY_DELEGATES[1]);
            TextView textError = binding.textError;
            Intrinsics.checkNotNullExpressionValue(textError, "textError");
            textError.setVisibility(View.VISIBLE);
            binding.textError.setText(com.appstudio8.vpn.R.string.subscriptions_billing_unavailable);
            return;
        }
        View view = getView();
        // getView() is null before the view is created and after it is destroyed. In that case the
        // error is dropped.
        if (view != null) {
            String message = error.getMessage();
            // An exception without a message still produces a snackbar with a fixed fallback text.
            if (message == null) {
                message = "error";
            }
            ViewUtils.showSnackbar(view, message);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding is read from the view, so it is only usable between view creation and
        // destruction.
        ShimmerListViews binding = (ShimmerListViews) this.bindingDelegate.getValue(this, PROPERTY_DELEGATES[1]);
        binding.recycler.setAdapter((ListDelegationAdapter) this.adapterLazy.getValue());
        RecyclerView recyclerView = binding.recycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler");
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Only a SimpleItemAnimator is adjusted. Any other animator, or none, is left
        // untouched.
        SimpleItemAnimator simpleAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (simpleAnimator != null) {
            // no change animations when the list is updated
            simpleAnimator.setSupportsChangeAnimations(false);
        }
        binding.buttonClose.setOnClickListener(new SheetClickListener(this, 0));
        SubscriptionsViewModel viewModel = (SubscriptionsViewModel) this.viewModel.getValue();
        // The argument is read at each view creation, so a recreated view starts a new load with
        // the current value.
        boolean showDiscounts = getShowDiscounts();
        viewModel.launchBusyOperation(new LoadSubscriptionsBlock(viewModel, showDiscounts));
    }

    public final boolean getShowDiscounts() {
        // Unboxes the stored Boolean, so a missing or null argument would fail here.
        return ((Boolean) this.showDiscountsPref.getValue(this, PROPERTY_DELEGATES[0])).booleanValue();
    }

    public final void setShowDiscounts(boolean showDiscounts) {
        this.showDiscountsPref.setValue(this, PROPERTY_DELEGATES[0], showDiscounts);
    }

    @Override
    public final void showLoading(boolean visible) {
        ShimmerListViews binding = (ShimmerListViews) this.bindingDelegate.getValue(this, PROPERTY_DELEGATES[1]);
        if (visible) {
            ShimmerFrameLayout shimmer = binding.shimmer;
            Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
            shimmer.setVisibility(View.VISIBLE);
            // Makes the placeholder visible and starts its animation.
            shimmer.showShimmer(true);
        } else {
            // The animation is stopped before hiding, and GONE also removes the placeholder from
            // layout.
            binding.shimmer.stopShimmer();
            ShimmerFrameLayout shimmer = binding.shimmer;
            shimmer.hideShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }
}
