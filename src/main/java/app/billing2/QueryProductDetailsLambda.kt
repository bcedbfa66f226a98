/*
 * Builds a product details query for the given ids, all typed as subscriptions, and suspends on
 * the billing library's queryProductDetails extension until its result arrives.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun BillingClient.queryProductDetailsFor(productList: List<String>): ProductDetailsResult {
    val products = productList.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it)
            .setProductType("subs")
            .build()
    }
    val productDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(products)
        .build()
    return queryProductDetails(productDetailsParams)
}
