/*
 * Tests both licence sources of the app. Google Play purchases go through the PlayStore test hooks
 * and BillingService. Qiwi bills go through a QiwiBillsServer, whose url reaches the app in the
 * qiwi.apiUrl system property before a QiwiBillingClient is taken from the graph. Bills are made
 * with QiwiBillUrlCreator and checked with QiwiPaymentCheck. The server's bill JSON is then edited
 * in place to make unpaid, other-device, expired and other-shop cases. The UI tests drive
 * PhoneActivity and use TestApp.idleUntil to wait until the status screen or menu shows the new
 * licence.
 */
package checkout

import android.view.View
import android.widget.TextView
import app.AppTest
import app.TestApp
import app.TestApp.get
import app.billing.SubscriptionPeriod
import app.codec.flow.DeviceIdProvider
import app.qiwi.payment.QiwiBillUrlCreator
import app.qiwi.payment.QiwiBillingClient
import app.qiwi.payment.QiwiPaymentCheck
import app.qiwi.payment.QiwiPaymentRepository
import app.qiwi.payment.SubscriptionStore
import billing.BillingService
import billing.PaymentMethod
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStore
import com.appstudio8.vpn.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.fast.billing.gplay.exception.BillingServiceUnavailableException
import com.fast.billing.qiwi.exception.QiwiNotPayedException
import com.fast.billing.qiwi.exception.QiwiWrongDeviceIdException
import com.fast.billing.qiwi.exception.QiwiWrongSiteException
import com.fast.vpn.app.PhoneActivity
import com.qiwi.bills.QiwiBillsServer
import io.ktor.http.Url
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The licence checks: Google Play purchases, and Qiwi bills on the stand-in bills server. */
@RunWith(RobolectricTestRunner::class)
class BillingTest : AppTest() {
    /**
     * Kept so that stopServer can close it after each test; it stays null when a test starts no
     * Qiwi server.
     */
    private var server: QiwiBillsServer? = null

    /** Points the app at a bills server that answers as the shop [siteId]. */
    private fun qiwi(siteId: String = "YOUR_QIWI_SITE_ID"): QiwiBillingClient {
        server = QiwiBillsServer(siteId)
        // The property is set before the client is fetched. The other-shop test likewise builds a
        // new client after changing it.
        System.setProperty("qiwi.apiUrl", server!!.url())
        return get()
    }

    private fun createBill(client: QiwiBillingClient, id: String) =
        runBlocking { QiwiBillUrlCreator(client, 299, SubscriptionPeriod.MONTH, id)() }

    private fun check(client: QiwiBillingClient, id: String) = runBlocking { QiwiPaymentCheck(client, id)() }

    @After
    fun stopServer() {
        server?.close()
        // Clearing the property keeps the next test from reaching this closed server.
        System.clearProperty("qiwi.apiUrl")
    }

    @Test
    fun withoutAPurchaseTheUserHasNotPaid() {
        assertFalse(runBlocking { get<BillingService>().isSubscribed() })
    }

    /**
     * PhoneActivity on the status screen, with its Go Pro button shown to the unpaid user, once
     * the screen's first checks have ended.
     */
    private fun goProOnTheStatusScreen(): () -> Boolean {
        val activity = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        // isShown is true only when the view and all its ancestors are visible and attached, so a
        // button inside a hidden screen does not count.
        val shown = { activity.findViewById<View>(R.id.button_go_pro)?.isShown == true }
        val settled = System.currentTimeMillis() + 1000
        // The wait needs both the button and one second past the start, so a button shown at once
        // is not trusted before the screen's first checks can end.
        TestApp.idleUntil { shown() && System.currentTimeMillis() > settled }
        return shown
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun aPlayPurchaseIsAcknowledgedAndThenCountsAsPaid() {
        val goPro = goProOnTheStatusScreen()
        // The wait for isAcknowledged shows that the app has acknowledged the purchase through
        // BillingClient.acknowledgePurchase.
        val purchase = PlayStore.purchase("vpn.monthly")
        TestApp.idleUntil { purchase.isAcknowledged }
        // The open status screen follows the purchase.
        TestApp.idleUntil { !goPro() }
        assertTrue(runBlocking { get<BillingService>().isSubscribed() })
    }

    @Test
    fun playBillingUnavailableGivesBillingServiceUnavailableException() {
        // Every later startConnection then reports BILLING_UNAVAILABLE and leaves the client
        // disconnected, and fetchPurchases must turn that into this exception.
        PlayStore.setServiceResponse(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
        val google = get<BillingService>().getProvider(PaymentMethod.GOOGLE)
        assertThrows(BillingServiceUnavailableException::class.java) { runBlocking { google.fetchPurchases() } }
    }

    @Test
    fun aQiwiBillIsCreatedForThisDeviceAndGivesItsPayUrlWithTheSuccessUrl() {
        val client = qiwi()
        val url = createBill(client, "bill-1")
        // The query is cut off before comparing; for bill-1 the pay url must be the server url
        // followed by /pay/bill-1.
        assertEquals("${server!!.url()}/pay/bill-1", url.toString().substringBefore('?'))
        assertEquals(client.successUrl, url.parameters["successUrl"])
        val fields = server!!.bill("bill-1").getJSONObject("customFields")
        // The bill's custom fields must carry this device's id and the period name; the device id
        // is compared again when the bill is checked.
        assertEquals(runBlocking { get<DeviceIdProvider>().fetchDeviceId() }, fields.getString("deviceId"))
        assertEquals("MONTH", fields.getString("period"))
    }

    @Test
    fun theQiwiCheckRefusesAnUnpaidBillABillOfAnotherDeviceAndAnotherShop() {
        val client = qiwi()
        createBill(client, "bill-1")
        // A new bill is unpaid, so the check fails on payment before anything else.
        assertThrows(QiwiNotPayedException::class.java) { check(client, "bill-1") }
        server!!.markPaid("bill-1")
        // Once the bill is paid, a changed deviceId lets the payment test pass and makes the
        // device comparison fail.
        server!!.bill("bill-1").getJSONObject("customFields").put("deviceId", "another-device")
        assertThrows(QiwiWrongDeviceIdException::class.java) { check(client, "bill-1") }

        server!!.close()
        // A server that answers as another shop: creating a bill through a client pointed at it
        // must fail with QiwiWrongSiteException.
        server = QiwiBillsServer("another-shop")
        System.setProperty("qiwi.apiUrl", server!!.url())
        val otherShop = QiwiBillingClient(get(), get())
        assertThrows(QiwiWrongSiteException::class.java) { createBill(otherShop, "bill-2") }
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun aPaidQiwiBillMakesTheUserPaidUntilItsExpiry() {
        val client = qiwi()
        val goPro = goProOnTheStatusScreen()
        createBill(client, "bill-1")
        server!!.markPaid("bill-1")
        val expiresAt = check(client, "bill-1").expiresAt
        // The expiry must be more than 29 days ahead: 29 × 24 × 3600 × 1000 = 2,505,600,000 ms
        // past now.
        assertTrue(expiresAt > System.currentTimeMillis() + 29L * 24 * 3600 * 1000)
        // As the recover sheet does once the bill checks out; the open status screen follows.
        runBlocking { get<SubscriptionStore>().savePendingId("bill-1") }
        // The wait below requires this refreshStatus(true) call to make the open status screen
        // hide Go Pro.
        get<QiwiPaymentRepository>().refreshStatus(true)
        TestApp.idleUntil { !goPro() }
        assertTrue(runBlocking { get<QiwiPaymentRepository>().verifySubscription() })
    }

    @Test
    fun aPaidQiwiBillPastItsExpiryDoesNotCount() {
        val client = qiwi()
        createBill(client, "bill-1")
        server!!.markPaid("bill-1")
        // expiredAt is held as a string of epoch milliseconds; a value one second in the past must
        // make the paid bill count as expired.
        server!!.bill("bill-1").getJSONObject("customFields").put("expiredAt", (System.currentTimeMillis() - 1000).toString())
        assertFalse(paidWithPendingBill("bill-1"))
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun theMenusActiveSubscriptionRowShowsTheQiwiBillOrElsePlaysSubscriptionsPage() {
        createBill(qiwi(), "bill-1")
        server!!.markPaid("bill-1")
        assertTrue(paidWithPendingBill("bill-1"))
        // The value is read back so the expiry row can be compared with the exact time the server
        // set.
        val expiresAt = server!!.bill("bill-1").getJSONObject("customFields").getString("expiredAt").toLong()
        val activity = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        TestApp.idleUntil { activity.findViewById<View>(R.id.menu) != null }
        activity.findViewById<View>(R.id.menu)!!.performClick()
        TestApp.idleUntil { activity.findViewById<View>(R.id.text_active_subs)?.isShown == true }

        activity.findViewById<View>(R.id.text_active_subs)!!.performClick()
        // The sheet is looked up by tag on every call because it may not exist yet during the
        // waits.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("QiwiSubscriptionInfo")?.view }
        TestApp.idleUntil { sheet()?.findViewById<TextView>(R.id.text_expire)?.text?.isNotEmpty() == true }
        assertEquals("bill-1", sheet()!!.findViewById<TextView>(R.id.text_bill)!!.text.toString())
        assertEquals("Active", sheet()!!.findViewById<TextView>(R.id.text_status)!!.text.toString())
        // The expected text uses the default date-time format of the test's locale, so the sheet
        // must format with the same instance.
        assertEquals(DateFormat.getDateTimeInstance().format(Date(expiresAt)), sheet()!!.findViewById<TextView>(R.id.text_expire)!!.text.toString())
        assertFalse(sheet()!!.findViewById<ShimmerFrameLayout>(R.id.shimmer)!!.isShimmerVisible)

        // After a Play purchase, the same row must open Play's subscriptions page for vpn.monthly
        // instead of the Qiwi sheet, read from the next started activity's data.
        val purchase = PlayStore.purchase("vpn.monthly")
        TestApp.idleUntil { purchase.isAcknowledged }
        activity.findViewById<View>(R.id.text_active_subs)!!.performClick()
        val started = { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.data?.toString() }
        TestApp.idleUntil { started()?.startsWith("https://play.google.com/store/account/subscriptions?sku=vpn.monthly") == true }
    }

    /** The repository's verdict once the bill is the pending one, for a user in Russia. */
    private fun paidWithPendingBill(billId: String): Boolean {
        val locale = Locale.getDefault()
        // The ru-RU default is set only around these calls and restored in finally, so later tests
        // keep their own locale even if a call throws.
        Locale.setDefault(Locale("ru", "RU"))
        try {
            val repository = get<QiwiPaymentRepository>()
            return runBlocking {
                // The bill is saved as pending before the status check, and the verdict is read
                // after that check.
                get<SubscriptionStore>().savePendingId(billId)
                repository.checkSubscriptionStatus()
                repository.verifySubscription()
            }
        } finally {
            Locale.setDefault(locale)
        }
    }
}
