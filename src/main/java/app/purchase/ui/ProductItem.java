/*
 * Row model for a product in the purchase list. It pairs a GoogleSubscription with a discount flag
 * and supplies the identity and content checks used when diffing the list.
 */
package app.purchase.ui;

import app.billing3.GoogleSubscription;

import diff.DiffItem;
import kotlin.jvm.internal.Intrinsics;

public final class ProductItem implements DiffItem {
    public final GoogleSubscription product;
    public final boolean discounted;

    public ProductItem(GoogleSubscription product, boolean discounted) {
        this.product = product;
        this.discounted = discounted;
    }

    @Override // diff.DiffItem
    public final boolean isSameItem(DiffItem item) {
        // Rows whose products are equal by equals count as the same row, even if discounted
        // differs.
        return (item instanceof ProductItem) && Intrinsics.areEqual(((ProductItem) item).product, this.product);
    }

    @Override // diff.DiffItem
    public final boolean isContentSame(DiffItem item) {
        return Intrinsics.areEqual(this, item);
    }
}
