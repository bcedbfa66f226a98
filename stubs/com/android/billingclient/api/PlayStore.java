// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
// serves. Only a test's own call changes what this store holds.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The store behind every BillingClient of the process. */
public final class PlayStore {
    static final List<BillingClient> clients = new CopyOnWriteArrayList<>();
    static final List<ProductDetails> catalogue = new CopyOnWriteArrayList<>();
    static final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    static volatile int serviceResponse = BillingClient.BillingResponseCode.OK;

    private PlayStore() {
    }

    /** The products the store lists. */
    public static void setCatalogue(List<ProductDetails> products) {
        catalogue.clear();
        catalogue.addAll(products);
    }

    /** The user buys a product: the purchase reaches every client's listener, unacknowledged. */
    public static Purchase purchase(String productId) {
        Purchase purchase = new Purchase(Collections.singletonList(productId), "token-" + productId + "-" + purchases.size(), Purchase.PurchaseState.PURCHASED);
        purchases.add(purchase);
        for (BillingClient client : clients) client.notifyPurchase(Collections.singletonList(purchase));
        return purchase;
    }

    /** Back to a store with no products and no purchases, that answers OK. */
    public static void reset() {
        clients.clear();
        catalogue.clear();
        purchases.clear();
        serviceResponse = BillingClient.BillingResponseCode.OK;
    }

    /** The code the billing service answers a connection with, OK by default. */
    public static void setServiceResponse(int code) {
        serviceResponse = code;
    }
}
