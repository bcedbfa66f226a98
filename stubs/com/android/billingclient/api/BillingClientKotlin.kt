// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
// serves.
package com.android.billingclient.api

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<Purchase>?)

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

private fun BillingClient.answer(): BillingResult =
    result(if (isReady) BillingClient.BillingResponseCode.OK else BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)

/**
 * Ignores params, returning purchases of every type; the real call returns only those of the
 * requested type.
 */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(answer(), if (isReady) purchases() else emptyList())

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    PurchaseHistoryResult(answer(), if (isReady) purchases() else null)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(answer(), if (isReady) productDetails(params) else null)
