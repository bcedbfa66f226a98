/*
 * Builds the subscription offers: ids come from the remote config, product details are loaded
 * through the billing client, and one GoogleSubscription is made for each offer of each product
 * found.
 */
package app.billing2

import app.billing3.GoogleSubscription
import app.flow.StateFlowView
import app.util.awaitFirst

internal suspend fun loadSubscriptionDetails(source: BillingManager): List<GoogleSubscription> {
    val offers = mutableListOf<GoogleSubscription>()
    // Nothing loaded yet: wait on the repository state, then load once more.
    val purchaseToInfo = source.remoteConfig.fetchSubscriptions()
        .ifEmpty {
            awaitFirst(StateFlowView(source.remoteConfig.stateView, 1))
            source.remoteConfig.fetchSubscriptions()
        }
    val product = source.loadProductDetails(source.billingClient, purchaseToInfo.map { it.id })
    // Keyed by productId; if two details share an id, the later one wins.
    val productMap = product.map { it.productId to it }.toMap()
    purchaseToInfo.forEach { info ->
        val productDetails = productMap[info.id] ?: return@forEach
        productDetails.subscriptionOfferDetails?.forEach { offerDetails ->
            val phase = offerDetails.pricingPhases.pricingPhaseList.first()
            offers.add(GoogleSubscription(productDetails, offerDetails, phase))
        }
    }
    return offers
}
