/*
 * The contract each payment provider meets, so that CheckoutCoordinator can treat Google Play and
 * Qiwi alike. The restore, connection and loading hooks default to doing nothing, so a provider
 * overrides only what it uses.
 */
package billing

import app.billing.Subscription
import kotlinx.coroutines.flow.Flow

/**
 * One way to pay: Google Play (BillingManager) or Qiwi (QiwiPaymentRepository).
 */
interface BillingProvider {
    fun attachProvider(provider: BillingService): BillingProvider

    /** Emits when the provider's state changes. */
    fun getState(): Flow<Any?>

    fun isEnabled(): Boolean

    /** The plans this provider sells. */
    suspend fun fetchPurchases(): List<Subscription>

    /**
     * Starts the purchase of the given plan; SubscriptionsViewModel calls it through getProvider.
     */
    suspend fun launchBillingFlow(subscription: Subscription)

    /** The licence check: true while a paid subscription is in force. */
    suspend fun verifySubscription(): Boolean

    /** Shows the user's active subscription. */
    suspend fun openSubscriptionsPage()

    /** Lets the user recover a purchase made before. */
    fun restorePurchases() {}

    fun setConnected(connected: Boolean) {}

    fun disconnect() {}

    fun setLoading(loading: Boolean) {}
}
