/*
 * Shared single instance that builds owned purchase query params limited to the subscription
 * product type, running the builder on every invoke.
 */
package app.billing2;

import com.android.billingclient.api.QueryPurchasesParams;

public final class SubsQueryParamsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SubsQueryParamsProvider INSTANCE = new SubsQueryParamsProvider();

    public SubsQueryParamsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return QueryPurchasesParams.newBuilder().setProductType("subs").build();
    }
}
