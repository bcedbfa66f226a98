/*
 * Handles purchase results from the billing client. A failed response, or one with no list, logs a
 * cancel event for code 1 or a disconnect event for code -1, then bumps the manager's pending
 * counter. On success it acknowledges each purchased but unacknowledged purchase and logs one
 * purchase event per product. It logs pending purchases with their products joined by commas, then
 * bumps the counter. Each acknowledgement also bumps the counter when its callback runs.
 */
package app.billing2;

import analytics.AnalyticsEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final BillingManager billingManager;

    public PurchaseUpdateListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        // A response code of 0 with a null list is handled as a failure, not as zero purchases.
        if (!(billingResult.getResponseCode() == 0 && list != null)) {
            if (billingResult.getResponseCode() == 1) {
                billingManager.analytics.logEvent(AnalyticsEvent.Billing__User_canceled);
                billingManager.pending.setValue(billingManager.pending.getValue() + 1);
            } else if (billingResult.getResponseCode() == -1) {
                billingManager.analytics.logEvent(AnalyticsEvent.Billing__Disconnected);
            }
            billingManager.pending.setValue(billingManager.pending.getValue() + 1);
            return;
        }
        Iterator purchaseIterator = list.iterator();
        while (purchaseIterator.hasNext()) {
            Purchase purchase = (Purchase) purchaseIterator.next();
            // State 1 is purchased and state 2 is pending, and purchases in any other state are
            // skipped.
            if (purchase.getPurchaseState() == 1) {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    // Acknowledgement is asynchronous: the counter increment in the callback runs
                    // later, whatever result code it receives.
                    billingManager.billingClient.getValue().acknowledgePurchase(params, result -> billingManager.pending.setValue(billingManager.pending.getValue() + 1));
                    Iterator productIterator = purchase.getProducts().iterator();
                    while (productIterator.hasNext()) {
                        String product = (String) productIterator.next();
                        billingManager.analytics.logEventWithValue(AnalyticsEvent.Billing__Purchased, MapsKt.mapOf(new Pair("sku", product)));
                    }
                }
            } else if (purchase.getPurchaseState() == 2) {
                // For example, products a and b are logged together as the single value a,b.
                billingManager.analytics.logEventWithValue(AnalyticsEvent.Billing__Pending, MapsKt.mapOf(new Pair("sku", String.join(",", purchase.getProducts()))));
            }
        }
        billingManager.pending.setValue(billingManager.pending.getValue() + 1);
    }
}
