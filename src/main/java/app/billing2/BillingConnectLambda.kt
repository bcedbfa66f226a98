/*
 * Forwards to BillingManager.queryPurchaseHistory, passing the manager's billingClient and the
 * manager itself.
 */
package app.billing2

internal suspend fun billingConnect(source: BillingManager) {
    BillingManager.queryPurchaseHistory(source.billingClient, source)
}
