// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
// serves.
package com.android.billingclient.api;

/** A response code and its message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
