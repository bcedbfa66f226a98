/*
 * Fetches a bill by id and accepts it only if it belongs to this site, is paid and was created for
 * this device, returning its id and expiry. The checks run in that order, and each failure throws
 * its own exception instead of returning a value.
 */
package app.qiwi.payment

import app.billing.BillInfo
import com.fast.billing.qiwi.bean.QiwiBillDetailsBean
import com.fast.billing.qiwi.bean.QiwiBillStatus
import com.fast.billing.qiwi.exception.QiwiNotPayedException
import com.fast.billing.qiwi.exception.QiwiWrongDeviceIdException
import com.fast.billing.qiwi.exception.QiwiWrongSiteException
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

class QiwiPaymentCheck(private val client: QiwiBillingClient, private val billId: String) {
    suspend operator fun invoke(): BillInfo {
        val bill = client.httpClient.get(client.apiUrl) {
            QiwiBillingClient.applyHeaders(client, this)
            url.appendPathSegments("partner/bill/v1/bills/$billId")
        }.body<QiwiBillDetailsBean>()
        if (client.siteId != bill.siteId) {
            throw QiwiWrongSiteException()
        }

        if (bill.status.value != QiwiBillStatus.PAID) {
            throw QiwiNotPayedException()
        }

        val deviceId = client.deviceIdController.fetchDeviceId()

        if (deviceId != bill.customFields.deviceId) {
            throw QiwiWrongDeviceIdException()
        }

        // expiredAt is parsed with toLong, so a non-numeric value throws NumberFormatException.
        return BillInfo(bill.billId, bill.customFields.expiredAt.toLong())
    }
}
