/*
 * Event carrying a payment page address, which QiwiPayBottomSheet loads into its web view.
 */
package app.billing.qiwi;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentUrl {
    public final String url;

    public PaymentUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
