/*
 * Turns a subscription purchase into a payable link. It builds the bill body through
 * QiwiBillingClient, PUTs it under this creator's bill id, checks that the returned bill belongs
 * to the client's site, and returns the bill's pay URL with a successUrl query parameter added.
 */
package app.qiwi.payment

import app.billing.SubscriptionPeriod
import com.fast.billing.qiwi.bean.QiwiBillDetailsBean
import com.fast.billing.qiwi.exception.QiwiWrongSiteException
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments

class QiwiBillUrlCreator(
    private val client: QiwiBillingClient,
    private val amount: Long,
    private val period: SubscriptionPeriod,
    private val billId: String
) {
    suspend operator fun invoke(): Url {
        val bill = client.createBill(amount, period)

        val bill2 = client.httpClient.put(client.apiUrl) {
            QiwiBillingClient.applyHeaders(client, this)
            url.appendPathSegments("partner/bill/v1/bills/$billId")
            setBody(bill)
        }.body<QiwiBillDetailsBean>()
        // A bill from another site is rejected before any link is handed out.
        if (client.siteId != bill2.siteId) {
            throw QiwiWrongSiteException()
        }

        return URLBuilder(bill2.payUrl).apply {
            parameters.append("successUrl", client.successUrl)
        }.build()
    }
}
