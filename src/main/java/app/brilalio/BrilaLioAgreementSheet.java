package app.brilalio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.config2.ConfigDispatcher;
import app.ui.ComponentResolver;

import by.kirich1409.viewbindingdelegate.d_2;

import checks.NullChecks;

import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.measurement.q4_2;

import concurrency.TaskResultForwarder;

import databinding.FreeSessionAgreementBinding;

import fragmentbinding.FragmentBindings;

import brilalio.BrilaLioTextProvider;

import lazy.LazyMode;
import lazy.LazyValue;

import properties.PropertyHandle;

import reflection.PropertyRef;
import reflection.ReflectionRegistry;

import sheets.BaseBottomSheetFragment;

/**
 * Bottom sheet that asks the user to pick FREE or PRO. The choice goes to the listener's
 * completer, and cancelling the sheet cancels that completer.
 */
public final class BrilaLioAgreementSheet extends BaseBottomSheetFragment {

    public static final PropertyHandle[] delegatedProperties;
    public static final g_2 Companion;
    /**
     * This must be set before the user taps an option. If it is null, a tap is only tracked and
     * never reported.
     */
    public TaskResultForwarder listener;
    public final boolean cancelable;
    public final d_2 bindingDelegate;
    public final LazyValue analytics;
    public final LazyValue userEmail;

    static {
        PropertyRef reference = new PropertyRef(BrilaLioAgreementSheet.class, "bidding", "getBidding()Lcom/fast/userstory/main/databinding/BottomSheetBrilaLioAgreementBinding;");
        ReflectionRegistry.factory.getClass();
        PropertyHandle[] handles = new PropertyHandle[1];
        handles[0] = reference;
        // delegatedProperties[0] is the handle that onViewCreated passes to the binding delegate.
        delegatedProperties = handles;
        Companion = new g_2(15, 0);
    }

    public BrilaLioAgreementSheet() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_free_session_agreement);
        this.cancelable = true;
        this.bindingDelegate = FragmentBindings.viewBinding(this, new ConfigDispatcher(28));
        // The lazy values resolve on the first getValue, and they are thread-safe.
        this.analytics = q4_2.n(LazyMode.SYNCHRONIZED, new ComponentResolver(this, 12));
        this.userEmail = q4_2.n(LazyMode.SYNCHRONIZED, new ComponentResolver(this, 13));
    }

    @Override
    public final boolean isCancelable() {
        return this.cancelable;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        NullChecks.checkParameter(dialog, "dialog");
        TaskResultForwarder garbageCollectionInput = this.listener;
        if (garbageCollectionInput != null) {
            // The completer is cancelled with a null cause, so a waiting caller sees a
            // cancellation rather than an option. Nothing happens if no listener is set.
            garbageCollectionInput.completer.cancel(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");
        PropertyHandle property = delegatedProperties[0];
        FreeSessionAgreementBinding binding = (FreeSessionAgreementBinding) this.bindingDelegate.i(this, property);
        // The indices 0 and 1 select FREE and PRO in OptionClickListener.
        binding.freeOption.setOnClickListener(new OptionClickListener(this, 0));
        binding.proOption.setOnClickListener(new OptionClickListener(this, 1));
        String userEmail = ((BrilaLioTextProvider) this.userEmail.getValue()).getBrilaLioDescription();
        binding.emailText.setText(userEmail);
    }
}
