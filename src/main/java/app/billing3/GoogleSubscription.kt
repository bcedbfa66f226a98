/*
 * Wraps a Play Billing product, one of its subscription offers and one pricing phase as a
 * Subscription. The id comes from the product and the currency from the pricing phase. Equality
 * and hashing use only the product id, the offer token and the price in micros, so instances built
 * from separate ProductDetails objects compare equal when those three values match.
 */
package app.billing3

import com.android.billingclient.api.ProductDetails
import app.billing.Subscription

class GoogleSubscription constructor(
    val productDetails: ProductDetails,
    val offerDetails: ProductDetails.SubscriptionOfferDetails,
    val pricingPhase: ProductDetails.PricingPhase
) : Subscription {

    override fun getId(): String {
        return productDetails.productId
    }

    override fun getCurrency(): String {
        return pricingPhase.priceCurrencyCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val that = other as GoogleSubscription
        if (this.productDetails.productId != that.productDetails.productId) return false
        if (this.offerDetails.offerToken != that.offerDetails.offerToken) return false
        if (this.pricingPhase.priceAmountMicros != that.pricingPhase.priceAmountMicros) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three values that equals compares, so equal instances get equal hashes;
        // the currency code is left out of both.
        var result = productDetails.productId.hashCode()
        result = result * 31 + offerDetails.offerToken.hashCode()
        result = result * 31 + pricingPhase.priceAmountMicros.hashCode()
        return result
    }
}
