/*
 * A bottom sheet that runs one lookup when its view is first created, then shows progress, status
 * text or an error message chosen by exception type. The view model is resolved lazily and shared
 * by onViewCreated and createViewModel, so both see the same instance and its needsLoad flag.
 * Binding access goes through a delegate keyed by the KProperty built in the static block. Custom
 * events can update the status line or close the sheet.
 */
package app.qiwi.recover;

import android.os.Bundle;
import android.view.View;

import com.fast.billing.qiwi.exception.QiwiNotPayedException;
import com.fast.billing.qiwi.exception.QiwiWrongDeviceIdException;
import com.fast.billing.qiwi.exception.QiwiWrongSiteException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.config2.ConfigDispatcher;
import app.ui.ComponentResolver;
import app.viewmodel.operation.LongOperationViewModel;
import app.viewmodel.operation.OperationBottomSheetDialogFragment;

import bill.BillInputViews;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import io.ktor.client.network.sockets.SocketTimeoutException;


public final class QiwiRecoverFragment extends OperationBottomSheetDialogFragment {
    
    /**
     * SYNCHRONIZED lazy: the first read creates the instance through ComponentResolver(this, 5),
     * and every later read returns that same object.
     */
    @org.jetbrains.annotations.NotNull()
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, 5));
    
    @org.jetbrains.annotations.NotNull()
    public final ViewBindingProperty binding$delegate = FragmentViewBindings.viewBindingFragment(this, new ConfigDispatcher(15));
    /**
     * Holds the property reference for binding, filled once in the static block; getBinding uses
     * slot 0 as the delegate key.
     */
    public static final KProperty[] delegatedProperties;
    
    public QiwiRecoverFragment() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_qiwi_recover);
    }
    
    /**
     * Resolves through the delegate on each call rather than caching in a field.
     */
    public final BillInputViews getBinding() {
        KProperty property = delegatedProperties[0];
        return (BillInputViews) binding$delegate.getValue(this, property);
    }
    
    @java.lang.Override()
    public final void onCustomEvent(@org.jetbrains.annotations.NotNull()
    java.lang.Object event) {
        // Text events replace the status line and finish events dismiss the sheet; any other event type is
        // ignored.
        if (event instanceof TextEvent) {
            getBinding().textStatus.setText(((TextEvent) event).text);
        } else if (event instanceof FinishEvent) {
            dismiss();
        }
    }
    
    @java.lang.Override()
    public final void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BillInputViews binding = getBinding();
        // The listener receives the binding and this fragment; the 0 selects its behaviour.
        binding.buttonCheck.setOnClickListener(new DispatchingClickListener(binding, 0, this));
        QiwiRecoverViewModel viewModel = (QiwiRecoverViewModel) viewModel$delegate.getValue();
        // Start loading only once per view model
        if (viewModel.needsLoad) {
            // The flag is cleared before launching, so a later onViewCreated on the same view
            // model, such as after the view is recreated, skips the launch.
            viewModel.needsLoad = false;
            viewModel.launchLongOperation(new ResolveNameCoroutine(viewModel));
        }
    }
    
    @java.lang.Override()
    public final void showLoading(boolean loading) {
        BillInputViews binding = getBinding();
        // INVISIBLE rather than GONE keeps the button's space in the layout, so swapping it with
        // the spinner does not shift the sheet.
        if (loading) {
            View progressCircular = binding.progressCircular;
            progressCircular.setVisibility(View.VISIBLE);
            View buttonCheck = binding.buttonCheck;
            buttonCheck.setVisibility(View.INVISIBLE);
        } else {
            View progressCircular = binding.progressCircular;
            progressCircular.setVisibility(View.INVISIBLE);
            View buttonCheck = binding.buttonCheck;
            buttonCheck.setVisibility(View.VISIBLE);
        }
    }
    
    @java.lang.Override()
    public final void showError(@org.jetbrains.annotations.NotNull()
    java.lang.Throwable throwable) {
        // Types are tested in this order and the first match sets textError; any other throwable
        // gets the final generic message.
        if (throwable instanceof QiwiWrongSiteException) {
            getBinding().textError.setText("\u0427\u0435\u043a \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d");
        } else if (throwable instanceof QiwiNotPayedException) {
            getBinding().textError.setText("\u0427\u0435\u043a \u043d\u0435 \u043e\u043f\u043b\u0430\u0447\u0435\u043d");
        } else if (throwable instanceof QiwiWrongDeviceIdException) {
            getBinding().textError.setText("\u0427\u0435\u043a \u043d\u0435 \u043e\u043f\u043b\u0430\u0447\u0435\u043d \u0438\u043b\u0438 \u043e\u043f\u043b\u0430\u0447\u0435\u043d \u0434\u043b\u044f \u0434\u0440\u0443\u0433\u043e\u0433\u043e \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430");
        } else if (throwable instanceof SocketTimeoutException) {
            getBinding().textError.setText("\u0421\u0435\u0440\u0432\u0438\u0441 Qiwi \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u0447\u0435\u0440\u0435\u0437 \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u043c\u0438\u043d\u0443\u0442");
        } else {
            getBinding().textError.setText("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0447\u0435\u043a");
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final LongOperationViewModel createViewModel() {
        // Returns the same lazily created instance that onViewCreated reads.
        return (QiwiRecoverViewModel) viewModel$delegate.getValue();
    }
    
    static {
        // Builds the single reference to the binding property with its getter signature, used as
        // the key for binding$delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(QiwiRecoverFragment.class, "binding",
                "getBinding()Lbill/BillInputViews;", 0);
        properties[0] = reference;
        delegatedProperties = properties;
    }
}
