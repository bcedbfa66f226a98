/*
 * Bottom sheet that runs one payment inside a web view. On view creation it reads amount and
 * period from fragment arguments, copies them onto the shared view model, logs an init event with
 * the period name and launches a busy operation to start the payment. The view model answers
 * through onCustomEvent: PaymentUrl shows the web view with that page, LoadState swaps it for an
 * activated status, and SheetClosed dismisses the sheet. showLoading and showError drive the
 * progress bar and notification container, and onDestroy asks the repository to refresh status.
 */
package app.billing.qiwi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.SubscriptionPeriod;
import app.config2.ConfigDispatcher;
import app.ui.ComponentResolver;
import app.util.FragmentArgument;
import app.util.ViewUtils;
import app.viewmodel.operation.LongOperationViewModel;
import app.viewmodel.operation.OperationBottomSheetDialogFragment;

import bill.NotificationViews;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import analytics.AnalyticsEvent;

public final class QiwiPayBottomSheet extends OperationBottomSheetDialogFragment {
    /**
     * Property keys for the delegates: index 0 is amount, 1 is period and 2 is binding. Every
     * getter and setter depends on the order set in the static initializer.
     */
    public static final KProperty<?>[] $$delegatedProperties;

    /**
     * Both are backed by fragment arguments, and onViewCreated reads both. They are expected to be
     * set through setAmount and setPeriod before the view is created.
     */
    public final FragmentArgument amountDelegate = new FragmentArgument();
    public final FragmentArgument periodDelegate = new FragmentArgument();

    public final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new ConfigDispatcher(14));
    public final boolean cancelable = true;
    public final boolean draggable = true;

    /**
     * Created once under a lock, so createViewModel, onViewCreated and onDestroy all get the same
     * instance.
     */
    public final Lazy<QiwiPayViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, 4));

    public QiwiPayBottomSheet() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_qiwi_pay);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        NotificationViews binding = getBinding();
        // JavaScript and DOM storage are enabled for the page that onCustomEvent loads later. Page
        // events go to a QiwiPayWebClient that holds this sheet.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.setWebViewClient(new QiwiPayWebClient(this, 0));

        KProperty<?>[] kPropertyArr = $$delegatedProperties;
        KProperty<?> kProperty2 = kPropertyArr[1];
        binding.periodText.setText(((SubscriptionPeriod) periodDelegate.getValue(this, kProperty2)).getComment());
        binding.close.setOnClickListener(new ClickHandler(this, 0));
        binding.notifyContainer.setOnClickListener(new ClickHandler(this, 1));

        // Amount and period are stored on the view model before the operation is launched. This
        // replaces the defaults of 0 and MONTH, and the analytics value is the enum name, for
        // example MONTH.
        QiwiPayViewModel vm = viewModel.getValue();
        KProperty<?> kProperty1 = kPropertyArr[0];
        long amount = ((Number) amountDelegate.getValue(this, kProperty1)).longValue();
        KProperty<?> kProperty3 = kPropertyArr[1];
        SubscriptionPeriod period = (SubscriptionPeriod) periodDelegate.getValue(this, kProperty3);
        vm.amount = amount;
        vm.period = period;
        vm.analytics.logEventWithValue(AnalyticsEvent.Qiwi__Init_payment, period.name());
        // Payment initialization runs as a busy operation wrapped in FailureTrackingBlock, with
        // Qiwi__Init_failed as its event.
        vm.launchBusyOperation(new FailureTrackingBlock(new InitPaymentBlock(vm), vm, AnalyticsEvent.Qiwi__Init_failed));
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @NonNull
    @Override
    public LongOperationViewModel createViewModel() {
        // Gives the base class the same lazy view model this sheet configures.
        return viewModel.getValue();
    }

    @Override
    public void onCustomEvent(@NonNull Object customEvent) {
        Intrinsics.checkNotNullParameter(customEvent, "customEvent");

        // Events are matched by type, and any other object is ignored.
        if (customEvent instanceof PaymentUrl) {
            NotificationViews binding = getBinding();
            ViewUtils.show(binding.webview);
            binding.webview.loadUrl(((PaymentUrl) customEvent).url);
        }
        else if (customEvent instanceof LoadState) {
            // Success hides the payment page, sets a check icon and the activated text, then
            // reveals notifyContainer.
            NotificationViews binding = getBinding();
            ViewUtils.hide(binding.webview);

            binding.statusIcon.setImageResource(com.appstudio8.vpn.R.drawable.ic_check_circle_24);
            binding.statusText.setText(com.appstudio8.vpn.R.string.subscription_activated);

            ViewUtils.show(binding.notifyContainer);
        }
        else if (customEvent instanceof SheetClosed) {
            dismiss();
        }
    }

    @Override
    public void showError(@NonNull Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        // Reveals notifyContainer without changing its icon or text; the error argument is only
        // null-checked.
        NotificationViews binding = getBinding();
        ViewUtils.show(binding.notifyContainer);
    }

    @Override
    public void showLoading(boolean active) {
        NotificationViews binding = getBinding();
        // The progress bar is visible exactly while active is true.
        ViewUtils.setVisibleIf(binding.progressBar, active);
    }

    public NotificationViews getBinding() {
        // Resolved through the delegate keyed by index 2, which is read-only unlike amount and
        // period.
        return (NotificationViews) bindingDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public long getAmount() {
        return ((Number) amountDelegate.getValue(this, $$delegatedProperties[0])).longValue();
    }

    public void setAmount(long amount) {
        amountDelegate.setValue(this, $$delegatedProperties[0], amount);
    }

    public SubscriptionPeriod getPeriod() {
        return (SubscriptionPeriod) periodDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public void setPeriod(SubscriptionPeriod period) {
        periodDelegate.setValue(this, $$delegatedProperties[1], period);
    }

    @Override
    public void onDestroy() {
        // The refresh is requested before super.onDestroy, while the lazy view model is still
        // reachable through this fragment.
        QiwiPayViewModel vm = viewModel.getValue();
        vm.controller.refreshStatus(false);
        super.onDestroy();
    }

    static {
        // The indexes fix the keys used by the accessors: amount is a long, period a
        // SubscriptionPeriod and binding a NotificationViews.
        KProperty<?>[] kPropertyArr = new KProperty<?>[3];
        kPropertyArr[0] = new MutablePropertyReference1Impl(QiwiPayBottomSheet.class, "amount", "getAmount()J", 0);
        kPropertyArr[1] = new MutablePropertyReference1Impl(QiwiPayBottomSheet.class, "period", "getPeriod()Lapp/billing/SubscriptionPeriod;", 0);
        kPropertyArr[2] = new PropertyReference1Impl(QiwiPayBottomSheet.class, "binding", "getBinding()Lbill/NotificationViews;", 0);
        $$delegatedProperties = kPropertyArr;
    }
}
