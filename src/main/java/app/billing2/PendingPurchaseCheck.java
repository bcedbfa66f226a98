/*
 * Suspend block that scans a purchase list for any entry in state 1, which is purchased, records
 * the outcome in the manager's retryCount and returns it as a Boolean. e copies the block onto a
 * new completion, and invoke runs that copy's j with a fixed start value.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.o0_2;

import java.util.Iterator;
import java.util.List;

public final class PendingPurchaseCheck extends bg.h_2 implements gg.p_2 {
    public final List purchases;
    public final BillingManager billingManager;

    public PendingPurchaseCheck(List list, BillingManager billingManager, zf.d_2 completion) {
        super(2, completion);
        this.purchases = list;
        this.billingManager = billingManager;
    }

    @Override
    public final zf.d_2 e(Object obj, zf.d_2 completion) {
        return new PendingPurchaseCheck(this.purchases, this.billingManager, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingPurchaseCheck) e((rg.y_2) obj, (zf.d_2) obj2)).j(wf.v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        o0_2.B(obj);
        Iterator purchaseIterator = this.purchases.iterator();
        Object found;
        // The loop stops at the first purchased entry. An empty list, or one holding only pending
        // or unspecified states, leaves found as null, which makes the result false.
        while (true) {
            if (!purchaseIterator.hasNext()) {
                found = null;
                break;
            }
            found = purchaseIterator.next();
            if (((Purchase) found).getPurchaseState() == 1) {
                break;
            }
        }
        boolean hasPurchased = found != null;
        // 1 when a purchased item exists, -1 otherwise
        this.billingManager.retryCount.set(hasPurchased ? 1 : -1);
        return Boolean.valueOf(hasPurchased);
    }
}
