/*
 * Shows a bottom-sheet dialog that can be cancelled and asks the user to pick the free or the pro
 * option. It reports the answer through the listener's completer. onViewCreated gets the view
 * binding from the delegate and puts an OptionClickListener on each option card. It then fills the
 * description from the text provider, which is resolved lazily. A click resumes the completer with
 * the chosen AgreementOption and dismisses the sheet. Cancelling the dialog cancels the completer
 * instead, so a waiting coroutine ends either way. The caller must assign listener before the user
 * acts, or no result is delivered.
 */
package app.brilalio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.config2.ConfigDispatcher;
import app.ui.ComponentResolver;

import app.viewmodel.operation.OperationBottomSheetDialogFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlin.LazyKt;

import concurrency.TaskResultForwarder;

import settings.OptionCardViews;

import brilalio.BrilaLioTextProvider;

public final class BrilaLioAgreementSheet extends OperationBottomSheetDialogFragment {

    /**
     * Holds the handle for the binding property. Element 0 is the key passed to
     * bindingDelegate.getValue in onViewCreated.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Set from outside before the sheet is shown. While it is null, clicks and cancels still run
     * but deliver no result.
     */
    public TaskResultForwarder listener;
    public final boolean cancelable;
    public final ViewBindingProperty bindingDelegate;
    public final Lazy analytics;
    public final Lazy freeSessionText;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(BrilaLioAgreementSheet.class, "binding", "getBinding()Lsettings/OptionCardViews;", 0);
        KProperty[] handles = new KProperty[1];
        handles[0] = reference;
        delegatedProperties = handles;
    }

    public BrilaLioAgreementSheet() {
        super(com.appstudio8.vpn.R.layout.bottom_sheet_free_session_agreement);
        this.cancelable = true;
        // The binding delegate ties the binding to the fragment's view, so it is read only after
        // that view exists.
        this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new ConfigDispatcher(28));
        // SYNCHRONIZED lazies run their initializer once, on the first getValue, even when several
        // threads reach it. The casts in this document show analytics as an AnalyticsTracker and
        // freeSessionText as a BrilaLioTextProvider.
        this.analytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, 12));
        this.freeSessionText = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, 13));
    }

    @Override
    public final boolean isCancelable() {
        // Always true, because the constructor sets it and it is final.
        return this.cancelable;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        TaskResultForwarder listener = this.listener;
        if (listener != null) {
            // Cancelling with a null cause ends the coroutine waiting for a choice, so closing the
            // sheet by cancel never leaves the caller suspended.
            listener.completer.cancel(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        KProperty property = delegatedProperties[0];
        OptionCardViews binding = (OptionCardViews) this.bindingDelegate.getValue(this, property);
        // Index 0 is handled as FREE and index 1 as PRO by OptionClickListener.
        binding.freeOption.setOnClickListener(new OptionClickListener(this, 0));
        binding.proOption.setOnClickListener(new OptionClickListener(this, 1));
        // Resolving the text provider here is its first use, so the lazy initializer runs at this
        // point.
        String description = ((BrilaLioTextProvider) this.freeSessionText.getValue()).getBrilaLioDescription();
        binding.freeSessionDesc.setText(description);
    }
}
