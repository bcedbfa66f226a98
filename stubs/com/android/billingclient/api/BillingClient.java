// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
// serves. It answers as a Play Store where the user has bought nothing: the catalogue is empty
// and there are no purchases, unless a test's own call to PlayStore sets them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        PlayStore.clients.add(this);
    }

    /**
     * In this stub the context is ignored; the library's client uses it to bind to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * In this stub the listener is called at once on the caller's thread with
     * PlayStore.serviceResponse, whereas the library connects asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        int code = PlayStore.serviceResponse;
        connectionState = code == BillingResponseCode.OK ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        stateListener.onBillingSetupFinished(new BillingResult(code, code == BillingResponseCode.OK ? "" : "Billing service unavailable"));
    }

    /**
     * In this stub the feature argument is ignored, and only the connection decides the answer.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    /** Shows the purchase screen; what the user buys arrives through the purchases listener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // In this stub nothing is shown and the activity and params are ignored, unlike the
        // library, which opens Play's purchase screen.
        return result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : PlayStore.purchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
        }
        ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "Billing service disconnected");
    }

    List<Purchase> purchases() {
        return new ArrayList<>(PlayStore.purchases);
    }

    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            for (ProductDetails details : PlayStore.catalogue) {
                if (details.getProductId().equals(product.productId)) found.add(details);
            }
        }
        return found;
    }

    void notifyPurchase(List<Purchase> purchases) {
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * In this stub this does nothing.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }
}
