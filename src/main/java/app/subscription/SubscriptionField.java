package app.subscription;

import app.billing.QiwiSubscription;
import diff.DiffItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * List item wrapping one subscription, so that list diffing can tell items apart and detect
 * content changes.
 */
public final class SubscriptionField implements DiffItem {

    public final QiwiSubscription field;

    public SubscriptionField(QiwiSubscription field) {
        this.field = field;
    }

    /**
     * Returns true if the other item is a subscription field with the same id and discount flag.
     *
     * @param otherKey The other item to compare to.
     */
    @Override
    public final boolean isSameItem(DiffItem otherKey) {
        if (otherKey instanceof SubscriptionField) {
            SubscriptionField key = (SubscriptionField) otherKey;
            // Identity is id plus discount flag, so the same id shown with and without discount
            // counts as two different items.
            return Intrinsics.areEqual(key.field.id, field.id) &&
                   key.field.isDiscount == field.isDiscount;
        }
        return false;
    }

    /**
     * Returns true if the other item is equal to this one.
     *
     * @param cacheKeyToCompare The other item to compare to.
     */
    @Override
    public final boolean isContentSame(DiffItem cacheKeyToCompare) {
        return Intrinsics.areEqual(cacheKeyToCompare, this);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SubscriptionField)) {
            return false;
        } else {
            SubscriptionField other = (SubscriptionField) object;
            return Intrinsics.areEqual(this.field, other.field);
        }
    }

    @Override
    public final int hashCode() {
        // field must not be null, because hashCode reads it directly and would throw
        // NullPointerException.
        return this.field.hashCode();
    }

    @Override
    public final String toString() {
        return "QiwiSubscriptionField(subscription=" + this.field + ")";
    }
}
