package app.purchase.ui;

import android.view.View;

import actions.SelectAction;

import gg.l_2;

import sections.OpenAction;
import sections.SectionHeader;

import app.subscription.SubscriptionField;

/**
 * One listener per holder. Type uses the same codes as DelegateBinder, and each cast below throws
 * ClassCastException if the holder's item is of another class.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final l_2 actionListener;
    public final rc.a_2 holder;

    public ItemClickListener(l_2 function1, rc.a_2 delegateViewHolder, int i) {
        this.type = i;
        this.actionListener = function1;
        this.holder = delegateViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The item is read from the holder on each click, not kept in the listener.
        int i = this.type;
        rc.a_2 holder = this.holder;
        l_2 actionListener = this.actionListener;
        switch (i) {
            case 0:
                ec.a_2.o(actionListener, "$actionListener");
                ec.a_2.o(holder, "$this_adapterDelegate");
                actionListener.invoke(new SelectAction(((ProductItem) holder.b()).product));
                return;
            case 1:
                ec.a_2.o(actionListener, "$actionListener");
                ec.a_2.o(holder, "$this_adapterDelegate");
                actionListener.invoke(new SelectAction(((SubscriptionField) holder.b()).field));
                return;
            default:
                ec.a_2.o(actionListener, "$actionListener");
                ec.a_2.o(holder, "$this_adapterDelegate");
                actionListener.invoke(new OpenAction(((SectionHeader) holder.b()).title));
                return;
        }
    }
}
