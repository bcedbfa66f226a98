/*
 * Returns BillingManager.queryPurchases called with the given manager's billingClient and the
 * manager itself.
 */
package app.billing2

internal suspend fun establishConnection(billing: BillingManager) =
    BillingManager.queryPurchases(billing.billingClient, billing)
