/*
 * Suspends on the billing library's queryPurchaseHistory extension with the params held by the
 * BillingManager, and returns the library's result unchanged.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory

internal suspend fun queryPurchaseHistoryLambda(
    source: BillingClient,
    billing: BillingManager,
): PurchaseHistoryResult {
    val params: QueryPurchaseHistoryParams = billing.queryHistoryParams
    return source.queryPurchaseHistory(params)
}
