/*
 * Fills a recycler row from its holder's current item when the adapter delegate binds it. The type
 * picks between the plan row and the tunnel row, and the payloads argument is ignored. The binding
 * must match the type, because it is cast directly.
 */
package binders;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import app.billing.QiwiSubscription;
import app.subscription.SubscriptionField;
import app.tunnels.TunnelItem;
import app.tunnels.TunnelSwitchState;
import app.util.ViewUtils;
import databinding.TunnelItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import productview.ProductItemBinding;

/**
 * Binds a row: type 1 a Qiwi plan on the plan row, type 2 a tunnel on the tunnel row.
 */
public final class SimpleBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewHolder holder;
    public final int type;
    public final ViewBinding binding;

    public SimpleBinder(AdapterDelegateViewHolder holder, int type, ViewBinding binding) {
        super(1);
        this.holder = holder;
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object payloads) {
        // Any type other than 1 is bound as a tunnel row.
        if (type == 1) {
            ProductItemBinding row = (ProductItemBinding) binding;
            QiwiSubscription plan = ((SubscriptionField) holder.getItem()).subscription;
            row.title.setText(plan.period.getComment());
            row.description.setText("Qiwi");
            // Joins the amount and currency with a space; for example, amount 5 and currency EUR
            // give "5 EUR".
            row.price.setText(plan.amount + " " + plan.currency);
            if (plan.isDiscount) {
                ViewUtils.show(row.imageDiscount);
            } else {
                ViewUtils.hide(row.imageDiscount);
            }
        } else {
            TunnelItemBinding row = (TunnelItemBinding) binding;
            TunnelItem item = (TunnelItem) holder.getItem();
            row.textName.setText(item.getTunnel().displayName);
            row.radioSelected.setChecked(item.getState() == TunnelSwitchState.ON);
            // HIDDEN removes the radio from the layout; ON and OFF both show it, checked only for
            // ON.
            row.radioSelected.setVisibility(item.getState() == TunnelSwitchState.HIDDEN ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
