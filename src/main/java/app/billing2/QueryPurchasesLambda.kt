/*
 * Suspends on the coroutine form of queryPurchasesAsync with the BillingManager's
 * queryPurchasesParams and returns the PurchasesResult as is.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun queryPurchasesLambda(
    source: BillingClient,
    billing: BillingManager,
): PurchasesResult {
    val params: QueryPurchasesParams = billing.queryPurchasesParams
    return source.queryPurchasesAsync(params)
}
