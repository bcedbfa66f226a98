/*
 * Tells an adapter delegate whether an item belongs to it, using instanceof checks keyed on the
 * type code. invoke receives the item, the full item list and the position, but passes only the
 * first two on. The position is ignored, and the list is only checked for null.
 */
package app.purchase.ui;



import java.util.List;

import app.subscription.SubscriptionField;
import app.tunnels.TunnelItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Type codes must agree with DelegateBinder and ItemClickListener: 0 for product rows, 1 for
 * subscription fields, any other value for tunnel rows.
 */
public final class ItemTypeMatcher extends Lambda implements Function3 {
    public final int type;

    public ItemTypeMatcher(int type) {
        super(3);
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object items, Object position) {
        return matches(obj, (List) items);
    }

    /**
     * Example: a TunnelItem gives false with code 0, and true with code 2 or 5.
     */
    public final Boolean matches(Object obj, List items) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(items, "$noName_1");
                return Boolean.valueOf(obj instanceof ProductItem);
            case 1:
                Intrinsics.checkNotNullParameter(items, "$noName_1");
                return Boolean.valueOf(obj instanceof SubscriptionField);
            default:
                Intrinsics.checkNotNullParameter(items, "$noName_1");
                return Boolean.valueOf(obj instanceof TunnelItem);
        }
    }
}
