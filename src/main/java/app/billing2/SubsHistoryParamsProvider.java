/*
 * Shared single instance that builds purchase history query params for the subscription product
 * type, running the builder again on each invoke.
 */
package app.billing2;

import com.android.billingclient.api.QueryPurchaseHistoryParams;

public final class SubsHistoryParamsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SubsHistoryParamsProvider INSTANCE = new SubsHistoryParamsProvider();

    public SubsHistoryParamsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build();
    }
}
