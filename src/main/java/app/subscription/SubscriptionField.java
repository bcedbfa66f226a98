package app.subscription;

import app.billing.QiwiSubscription;
import diff.DiffItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * List item wrapping one subscription, so that list diffing can tell items apart and detect
 * content changes.
 */
public final class SubscriptionField implements DiffItem {

    public final QiwiSubscription subscription;

    public SubscriptionField(QiwiSubscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Returns true if the other item is a subscription field with the same id and discount flag.
     *
     * @param other The other item to compare to.
     */
    @Override
    public final boolean isSameItem(DiffItem other) {
        if (other instanceof SubscriptionField) {
            SubscriptionField key = (SubscriptionField) other;
            // Identity is id plus discount flag, so the same id shown with and without discount
            // counts as two different items.
            return Intrinsics.areEqual(key.subscription.id, subscription.id) &&
                   key.subscription.isDiscount == subscription.isDiscount;
        }
        return false;
    }

    /**
     * Returns true if the other item is equal to this one.
     *
     * @param other The other item to compare to.
     */
    @Override
    public final boolean isContentSame(DiffItem other) {
        return Intrinsics.areEqual(other, this);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SubscriptionField)) {
            return false;
        } else {
            SubscriptionField other = (SubscriptionField) object;
            return Intrinsics.areEqual(this.subscription, other.subscription);
        }
    }

    @Override
    public final int hashCode() {
        // subscription must not be null, because hashCode reads it directly and would throw
        // NullPointerException.
        return this.subscription.hashCode();
    }

    @Override
    public final String toString() {
        return "QiwiSubscriptionField(subscription=" + this.subscription + ")";
    }
}
