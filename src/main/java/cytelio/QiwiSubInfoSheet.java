package cytelio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.LazyRef;
import base.LazyThreadMode;

import app.billing.BillInfo;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.z_2;

import compat.ContextSupport;

import compatimpl.DrawableSupport;

import databinding.BottomSheetQiwiSubInfoBinding;

import app.config2.ConfigDispatcher;

import feedback.Snackbars;

import java.text.DateFormat;
import java.util.Date;

import media.CodecInfoProvider;

import operation.LongOperationSheet;
import app.viewmodel.operation.LongOperationViewModel;

import reflect.DelegatedProperty;
import reflect.MutableDelegatedProperty;

import runtime.PropertyHandle;

import ui.ClickAction;
import app.ui.ComponentResolver;

import viewbinding.ViewBindings;

public final class QiwiSubInfoSheet extends LongOperationSheet {
    /**
     * Order matters: index 0 is billId and index 1 is binding, and the accessors below look them
     * up by these positions.
     */
    public static final PropertyHandle[] $$delegatedProperties;
    public static final CodecInfoProvider Companion;
    /**
     * Reported through getHasInitialState; it never changes after construction.
     */
    public final boolean hasInitialState = true;
    public final z_2 billIdStore = new z_2();
    /**
     * Resolved on first use under synchronization, so concurrent first reads share one view model.
     */
    public final LazyRef viewModel$delegate = q4_2.n(LazyThreadMode.SYNCHRONIZED, new ComponentResolver(this, 2));
    public final LazyRef apiProvider$delegate = q4_2.n(LazyThreadMode.SYNCHRONIZED, new ComponentResolver(this, 3));
    public final by.kirich1409.viewbindingdelegate.d_2 binding$delegate = ViewBindings.fragmentViewBinding(this, new ConfigDispatcher(13));

    static {
        PropertyHandle[] properties = new PropertyHandle[2];
        MutableDelegatedProperty billIdProperty = new MutableDelegatedProperty(QiwiSubInfoSheet.class, "billId",
                "getBillId()Ljava/lang/String;");
        properties[0] = billIdProperty;
        properties[1] = new DelegatedProperty(QiwiSubInfoSheet.class, "binding",
                "getBinding()Lcom/fast/billing/qiwi/databinding/BottomSheetQiwiSubInfoBinding;");
        $$delegatedProperties = properties;
        Companion = new CodecInfoProvider(9, 0);
    }

    public QiwiSubInfoSheet() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_qiwi_sub_info);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        PropertyHandle[] properties = $$delegatedProperties;
        // The binding is tied to the current view and is valid only while that view exists.
        BottomSheetQiwiSubInfoBinding binding = (BottomSheetQiwiSubInfoBinding) this.binding$delegate.i(this, properties[1]);
        TextView textBillId = binding.textBillId;
        z_2 store = this.billIdStore;
        textBillId.setText((String) store.i(this, properties[0]));
        ClickAction clickListener = new ClickAction(this, 1);
        binding.textBillId.setOnClickListener(clickListener);
        SubInfoViewModel viewModel = (SubInfoViewModel) this.viewModel$delegate.getValue();
        String billId = (String) store.i(this, properties[0]);
        // This runs every time the view is created, so each new view starts a fresh bill info
        // load.
        viewModel.launchOperation(new LoadBillInfoLambda(viewModel, billId, null));
    }

    @Override
    public final LongOperationViewModel provideViewModel() {
        return (SubInfoViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final boolean getHasInitialState() {
        return this.hasInitialState;
    }

    @Override
    public final void onError(Throwable error) {
        // With no view, for example after it is destroyed, the error is dropped silently.
        View view = getView();
        if (view != null) {
            String msg2 = error.getMessage();
            // A null message falls back to the literal "Error".
            Snackbars.show(view, msg2 == null ? "Error" : msg2);
        }
    }

    @Override
    public final void onRequestLoading(boolean value) {
        BottomSheetQiwiSubInfoBinding binding = (BottomSheetQiwiSubInfoBinding) this.binding$delegate.i(this, $$delegatedProperties[1]);
        // Start happens only while the flag is clear, so repeated true calls are ignored. The
        // animator starts only if it exists, is not already started and the drawable has a
        // callback.
        if (value) {
            ShimmerFrameLayout shimmerFrameLayout = binding.container;
            if (!shimmerFrameLayout.e) {
                shimmerFrameLayout.e = true;
                com.facebook.shimmer.e_2 shimmerDrawable = shimmerFrameLayout.d;
                ValueAnimator valueAnimator = shimmerDrawable.e;
                if (valueAnimator != null && !valueAnimator.isStarted() && shimmerDrawable.getCallback() != null) {
                    shimmerDrawable.e.start();
                }
            }
        } else {
            binding.container.b();
            ShimmerFrameLayout shimmerFrameLayout = binding.container;
            // The flag is cleared and the view invalidated only when it was set, so repeated false
            // calls do nothing more.
            if (shimmerFrameLayout.e) {
                shimmerFrameLayout.b();
                shimmerFrameLayout.e = false;
                shimmerFrameLayout.invalidate();
            }
        }
    }

    @Override
    public final void onSubscriptionLoaded(Object custom) {
        // A null value or one that is not a BillInfo leaves the sheet unchanged.
        BillInfo billInfo = custom instanceof BillInfo ? (BillInfo) custom : null;
        if (billInfo == null) {
            return;
        }
        BottomSheetQiwiSubInfoBinding binding = (BottomSheetQiwiSubInfoBinding) this.binding$delegate.i(this, $$delegatedProperties[1]);
        long time = System.currentTimeMillis();
        long expirationTime = billInfo.expiresAt;
        // Strictly greater: if expiresAt equals the current time in epoch milliseconds, for
        // example both 1000, the bill shows as expired.
        if (expirationTime > time) {
            binding.textStatus.setText(com.appstudio8.vpn.R.string.status_active);
            TextView textView = binding.textStatus;
            Context requireContext = requireContext();
            // Read only to make sure the support class is initialized
            Object lock = ContextSupport.LOCK;
            Drawable drawable = DrawableSupport.getDrawable(requireContext, com.appstudio8.vpn.R.drawable.ic_check_circle_24);
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            // Only the start icon is replaced; the other three existing compound drawables are
            // passed back in.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        } else {
            binding.textStatus.setText(com.appstudio8.vpn.R.string.status_expired);
            TextView textView2 = binding.textStatus;
            Context requireContext2 = requireContext();
            // Read only to make sure the support class is initialized
            Object lock2 = ContextSupport.LOCK;
            Drawable drawable2 = DrawableSupport.getDrawable(requireContext2, com.appstudio8.vpn.R.drawable.ic_baseline_error_outline_24);
            Drawable[] compoundDrawables2 = textView2.getCompoundDrawables();
            textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable2, compoundDrawables2[1], compoundDrawables2[2], compoundDrawables2[3]);
        }
        // Formatted with the device's default locale and time zone.
        binding.textExpDate.setText(DateFormat.getDateTimeInstance().format(new Date(expirationTime)));
    }
}
