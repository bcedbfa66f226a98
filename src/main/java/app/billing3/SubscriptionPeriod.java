/*
 * Each constant pairs a billing period with its length in months as a float and a string resource
 * describing how it is billed; periods shorter than a month use fractions, such as 0.25 for P1W.
 */
package app.billing3;

import com.appstudio8.vpn.R;

public enum SubscriptionPeriod {

    P1D(0.03f, R.string.subscription_billed_weekly),
    P1W(0.25f, R.string.subscription_billed_weekly),
    P4W(1f, R.string.subscription_billed_1m),
    P1M(1f, R.string.subscription_billed_1m),
    P3M(3f, R.string.subscription_billed_3m),
    P6M(6f, R.string.subscription_billed_6m),
    P1Y(12f, R.string.subscription_billed_1y);

    private final float months;
    private final int descId;

    SubscriptionPeriod(float months, int descId) {
        this.months = months;
        this.descId = descId;
    }

}
