/*
 * Builds a Play Billing client on demand from the manager's context, with pending purchases
 * enabled and the manager's purchase listener attached, so purchase updates go back to that same
 * manager.
 */
package app.billing2;

import com.android.billingclient.api.BillingClient;

public final class BillingClientProvider extends hg.h_2 implements gg.a_2 {
    public final BillingManager billingManager;

    public BillingClientProvider(BillingManager billingManager) {
        super(0);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        BillingManager billingManager = this.billingManager;
        return BillingClient.newBuilder(billingManager.context).enablePendingPurchases().setListener(billingManager.purchaseListener).build();
    }
}
