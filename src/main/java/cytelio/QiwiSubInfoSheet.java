/*
 * Bottom sheet that shows a Qiwi bill's id, status and expiry. The id comes from a fragment
 * argument. onViewCreated displays the id, makes it clickable and starts a busy operation on the
 * lazily created SubInfoViewModel, which createViewModel also hands to the base class. The
 * overridden callbacks render state: showLoading toggles a shimmer, showError posts a snackbar,
 * and onCustomEvent fills the status and expiry views from a BillInfo. showLoading and
 * onCustomEvent read the binding directly, while showError checks getView first.
 */
package cytelio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.billing.BillInfo;
import app.config2.ConfigDispatcher;
import app.ui.ComponentResolver;
import app.util.FragmentArgument;
import app.util.ViewUtils;
import app.viewmodel.operation.LongOperationViewModel;
import app.viewmodel.operation.OperationBottomSheetDialogFragment;
import androidx.core.content.ContextCompat;
import bill.BillStatusViews;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import java.text.DateFormat;
import java.util.Date;
import ui.ClickAction;

public final class QiwiSubInfoSheet extends OperationBottomSheetDialogFragment {
    /**
     * Property references used as delegate keys: index 0 is billId, read through billIdStore, and
     * index 1 is binding. Every getValue call below picks its entry by these fixed indices, so the
     * order set in the static block must not change.
     */
    public static final KProperty[] $$delegatedProperties;
    public final boolean hasInitialState = true;
    public final FragmentArgument billIdStore = new FragmentArgument();
    /**
     * Created on first use under a lock, so onViewCreated and createViewModel get one and the same
     * SubInfoViewModel.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, 2));
    public final Lazy navigator$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, 3));
    public final ViewBindingProperty binding$delegate = FragmentViewBindings.viewBindingFragment(this, new ConfigDispatcher(13));

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl billIdProperty = new MutablePropertyReference1Impl(QiwiSubInfoSheet.class, "billId",
                "getBillId()Ljava/lang/String;", 0);
        properties[0] = billIdProperty;
        properties[1] = new PropertyReference1Impl(QiwiSubInfoSheet.class, "binding",
                "getBinding()Lbill/BillStatusViews;", 0);
        $$delegatedProperties = properties;
    }

    public QiwiSubInfoSheet() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_qiwi_sub_info);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        KProperty[] properties = $$delegatedProperties;
        BillStatusViews binding = (BillStatusViews) this.binding$delegate.getValue(this, properties[1]);
        TextView textBillId = binding.textBillId;
        FragmentArgument store = this.billIdStore;
        textBillId.setText((String) store.getValue(this, properties[0]));
        ClickAction clickListener = new ClickAction(this);
        binding.textBillId.setOnClickListener(clickListener);
        // The bill id is read again from the argument store and passed, with the view model, to
        // LoadBillInfoLambda, which runs as the busy operation.
        SubInfoViewModel viewModel = (SubInfoViewModel) this.viewModel$delegate.getValue();
        String billId = (String) store.getValue(this, properties[0]);
        viewModel.launchBusyOperation(new LoadBillInfoLambda(viewModel, billId, null));
    }

    @Override
    public final LongOperationViewModel createViewModel() {
        return (SubInfoViewModel) this.viewModel$delegate.getValue();
    }

    public final boolean getHasInitialState() {
        return this.hasInitialState;
    }

    @Override
    public final void showError(Throwable error) {
        // getView is null before the view exists or after it is destroyed, and the error is then
        // dropped. A null message falls back to the text Error.
        View view = getView();
        if (view != null) {
            String msg2 = error.getMessage();
            ViewUtils.showSnackbar(view, msg2 == null ? "Error" : msg2);
        }
    }

    @Override
    public final void showLoading(boolean value) {
        // true starts the shimmer; false both stops the animation and hides the shimmer overlay.
        BillStatusViews binding = (BillStatusViews) this.binding$delegate.getValue(this, $$delegatedProperties[1]);
        if (value) {
            ShimmerFrameLayout shimmerFrameLayout = binding.shimmer;
            shimmerFrameLayout.showShimmer(true);
        } else {
            binding.shimmer.stopShimmer();
            binding.shimmer.hideShimmer();
        }
    }

    @Override
    public final void onCustomEvent(Object custom) {
        // Any event other than a BillInfo, null included, is ignored.
        BillInfo billInfo = custom instanceof BillInfo ? (BillInfo) custom : null;
        if (billInfo == null) {
            return;
        }
        BillStatusViews binding = (BillStatusViews) this.binding$delegate.getValue(this, $$delegatedProperties[1]);
        long time = System.currentTimeMillis();
        long expirationTime = billInfo.expiresAt;
        // Active only if expiry is strictly after now. With now at 1000, expiresAt 1001 gives
        // active and expiresAt 1000 gives expired.
        if (expirationTime > time) {
            binding.textStatus.setText(com.appstudio8.vpn.R.string.status_active);
            TextView textView = binding.textStatus;
            Context requireContext = requireContext();
            Drawable drawable = ContextCompat.getDrawable(requireContext, com.appstudio8.vpn.R.drawable.ic_check_circle_24);
            // getCompoundDrawables returns left, top, right, bottom. Passing top, right and bottom
            // back, with right going into the end slot, changes only the start icon.
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        } else {
            binding.textStatus.setText(com.appstudio8.vpn.R.string.status_expired);
            TextView textView2 = binding.textStatus;
            Context requireContext2 = requireContext();
            Drawable drawable2 = ContextCompat.getDrawable(requireContext2, com.appstudio8.vpn.R.drawable.ic_baseline_error_outline_24);
            Drawable[] compoundDrawables2 = textView2.getCompoundDrawables();
            textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable2, compoundDrawables2[1], compoundDrawables2[2], compoundDrawables2[3]);
        }
        // expiresAt is read as epoch milliseconds, as in the comparison above. It is shown in both
        // branches, in the default locale's date-time style.
        binding.textExpDate.setText(DateFormat.getDateTimeInstance().format(new Date(expirationTime)));
    }
}
