/*
 * The billing surface that screens and the VPN service call, which leaves the choice of provider
 * to getProvider.
 */
package billing

import kotlinx.coroutines.flow.Flow

/**
 * What the screens and the VPN service ask of billing: whether the user has paid, and the plans
 * sheet. CheckoutCoordinator answers for both payment providers.
 */
interface BillingService {
    suspend fun isSubscribed(): Boolean

    /** Whether the user has paid, again each time a provider's state changes. */
    fun observePurchases(): Flow<Boolean>

    /**
     * force defaults to false; CheckoutCoordinator passes it on to Qiwi's refreshStatus.
     */
    fun refresh(force: Boolean = false)

    fun openSubscriptions(showDiscounts: Boolean)

    fun getProvider(method: PaymentMethod): BillingProvider
}
