package app.billing2;

import com.android.billingclient.api.QueryPurchasesParams;

/**
 * Shared params for querying current purchases.
 */
public final class SubsQueryParamsProvider extends hg.h_2 implements gg.a_2 {
    public static final SubsQueryParamsProvider INSTANCE = new SubsQueryParamsProvider();

    public SubsQueryParamsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // "subs" restricts the query to subscription purchases.
        return QueryPurchasesParams.newBuilder().setProductType("subs").build();
    }
}
