/*
 * Turns a tap on a row into an action for actionListener, picking the action by the same type code
 * used in DelegateBinder. Product rows and subscription fields send SelectAction with their
 * product or subscription. Any other code sends SelectTunnelAction with the row's tunnel. The item
 * is read from the holder at click time, so it is whatever item the recycled holder is currently
 * bound to.
 */
package app.purchase.ui;

import android.view.View;

import actions.SelectAction;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import app.subscription.SubscriptionField;
import app.tunnels.SelectTunnelAction;
import app.tunnels.TunnelItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 actionListener;
    public final AdapterDelegateViewHolder holder;

    public ItemClickListener(Function1 actionListener, AdapterDelegateViewHolder holder, int type) {
        this.type = type;
        this.actionListener = actionListener;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AdapterDelegateViewHolder holder = this.holder;
        Function1 actionListener = this.actionListener;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(actionListener, "$actionListener");
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegate");
                // The cast holds only if the holder's item passed ItemTypeMatcher with code 0; a
                // mismatched code throws ClassCastException on click.
                actionListener.invoke(new SelectAction(((ProductItem) holder.getItem()).product));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(actionListener, "$actionListener");
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegate");
                actionListener.invoke(new SelectAction(((SubscriptionField) holder.getItem()).subscription));
                return;
            default:
                Intrinsics.checkNotNullParameter(actionListener, "$actionListener");
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegate");
                actionListener.invoke(new SelectTunnelAction(((TunnelItem) holder.getItem()).getTunnel()));
                return;
        }
    }
}
