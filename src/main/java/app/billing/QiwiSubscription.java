/*
 * Describes a subscription priced in roubles and keyed by its period; the constructor derives the
 * id and currency instead of taking them as arguments. Equality and hashing use only amount,
 * period and the discount flag, the same three fields that toString shows.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class QiwiSubscription implements Subscription {

    public final long amount;

    public final String currency;

    public final String id;

    public final boolean isDiscount;

    public final SubscriptionPeriod period;

    public QiwiSubscription(long amount, SubscriptionPeriod subscriptionPeriod, boolean isDiscount) {
        super();
        Intrinsics.checkNotNullParameter(subscriptionPeriod, "period");
        this.amount = amount;
        this.period = subscriptionPeriod;
        this.isDiscount = isDiscount;
        // The id is the prefix plus the constant's name, so MONTH gives qiwi.subs.MONTH;
        // subscriptions with the same period share an id even when amount or discount differ.
        this.id = "qiwi.subs." + subscriptionPeriod.name();
        this.currency = "RUB";
    }

    @Override
    public final String getCurrency() {
        return this.currency;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return equal;
        }
        if (!(other instanceof QiwiSubscription)) {
            return false;
        }
        QiwiSubscription subObject = (QiwiSubscription) other;
        if (this.amount != subObject.amount) {
            return false;
        }
        if (this.period != subObject.period) {
            return false;
        }
        return (this.isDiscount == subObject.isDiscount);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int long_hash = Long.hashCode(this.amount) * 31;
        int isDiscount_hash = this.isDiscount ? 1 : 0;
        // Computes ((amount hash * 31) + period hash) * 31 + discount bit from the fields equals
        // compares, so equal objects hash alike.
        return ((this.period.hashCode() + long_hash) * 31) + isDiscount_hash;
    }

    @Override
    public final String toString() {
        return ("QiwiSubscription(amount=" + this.amount + ", period=" + this.period + ", isDiscount=" + this.isDiscount + ")");
    }
}
