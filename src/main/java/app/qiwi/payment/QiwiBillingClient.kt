/*
 * Holds the fixed Qiwi settings and the shared HTTP client used by the bill creator and the
 * payment check, and builds the JSON bill body for a purchase. Both callers take httpClient,
 * apiUrl and siteId from here and call applyHeaders on every request, so the bearer token is read
 * from remote config each time.
 */
package app.qiwi.payment

import app.billing.SubscriptionPeriod
import app.subscriptions.SubscriptionRepository
import app.codec.flow.DeviceIdProvider
import app.core2.ServiceFactory
import com.fast.billing.qiwi.bean.QiwiBill
import com.fast.billing.qiwi.bean.QiwiBillAmount
import com.fast.billing.qiwi.bean.QiwiBillRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class QiwiBillingClient(
    private val remoteConfig: SubscriptionRepository,
    val deviceIdController: DeviceIdProvider
) {
    val siteId = "YOUR_QIWI_SITE_ID"
    val successUrl = "https://payments.example/qiwi_success"
    /**
     * A qiwi.apiUrl system property overrides the default endpoint, and it is read once when the
     * client is built.
     */
    val apiUrl = System.getProperty("qiwi.apiUrl") ?: "https://api.qiwi.com"
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)

    /**
     * Created on first use from the service factory; the cast throws if the factory yields
     * anything other than an HttpClient.
     */
    val httpClient: HttpClient by lazy { ServiceFactory.KIND_1.invoke() as HttpClient }

    companion object {
        // Adds the bearer token from remote config and a JSON content type.
        fun applyHeaders(
            client: QiwiBillingClient,
            request: HttpRequestBuilder
        ) {
            val token = FirebaseRemoteConfig.getInstance().getString("qiwi_key")
            request.header(HttpHeaders.Authorization, "Bearer $token")
            request.contentType(ContentType.Application.Json)
        }
    }

    suspend fun createBill(amount: Long, period: SubscriptionPeriod): QiwiBill {
        val currentTime = System.currentTimeMillis()
        // The bill itself stays payable for 20 minutes, formatted by dateFormat in the default
        // time zone with an offset such as +0300.
        val expireAt = currentTime + TimeUnit.MINUTES.toMillis(20)

        val periodLength = when (period) {
            SubscriptionPeriod.DAY -> TimeUnit.DAYS.toMillis(1)
            SubscriptionPeriod.MONTH -> TimeUnit.DAYS.toMillis(30)
            SubscriptionPeriod.YEAR -> TimeUnit.DAYS.toMillis(365)
        }

        // Separate from the bill lifetime: now plus the period, e.g. MONTH adds 30 days
        // (2,592,000,000 ms), sent as a decimal string of epoch millis.
        val crossPeriodExpireAt = currentTime + periodLength

        return QiwiBill(
            QiwiBillAmount("RUB", amount.toString()),
            dateFormat.format(Date(expireAt)),
            "Описание: ${period.getComment()}",
            QiwiBillRequest(
                deviceIdController.fetchDeviceId(),
                deviceIdController.clientId,
                "android",
                crossPeriodExpireAt.toString(),
                period
            )
        )
    }
}
