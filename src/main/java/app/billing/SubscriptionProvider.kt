/*
 * One suspend call that refreshes the active Play SKU and returns it, possibly null.
 */
package app.billing

/** The Play provider as Qiwi sees it: the currency of the Play prices decides whether Qiwi applies. */
interface SubscriptionProvider {
    suspend fun refreshActiveSku(): String?
}
