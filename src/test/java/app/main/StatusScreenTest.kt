/*
 * Exercises the status screen end to end. Each test fetches tunnels through remote config, saves
 * one as the last chosen, launches PhoneActivity and presses the power button. Results are read
 * from the WireGuard backend's running tunnel names, the fragment manager and the dialogs shown. A
 * null VPN prepare result means permission counts as already granted, so no system prompt
 * interrupts a start.
 */
package app.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.AppTest
import app.RemoteConfigSource
import app.RemoteConfigSource.tunnel
import app.TestApp
import app.TestApp.get
import app.tunnel.TunnelManager
import app.ui.SubscriptionsBottomSheet
import app.tunnel.TunnelStore
import brilalio.SessionStore
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.appstudio8.vpn.R
import com.fast.vpn.app.PhoneActivity
import com.wireguard.android.backend.GoBackend
import fenlevex.VpnTunnel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowVpnService

/** The status screen that PhoneActivity shows, and its power button. */
@RunWith(RobolectricTestRunner::class)
class StatusScreenTest : AppTest() {
    init {
        // Set in init so it applies before any test launches the activity.
        ShadowVpnService.setPrepareResult(null)
    }

    /**
     * Running tunnels are named by their config id, so the assertions compare sets such as
     * setOf("nl-1").
     */
    private fun running() = (get<TunnelManager>().getBackend() as GoBackend).runningTunnelNames

    /** The tunnel is fetched and chosen, then the app opens on the status screen. */
    private fun open(tunnel: String): PhoneActivity {
        // single() requires the fetch to yield exactly one tunnel.
        val chosen = TestApp.loadTunnels(tunnel).values.single()
        // Saving it as the last tunnel makes the app open with it chosen.
        runBlocking { get<TunnelStore>().saveLastTunnel(chosen.name, chosen.displayName) }
        val activity = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        // Waits until the container's fragment has a view, so later lookups find the status
        // screen's widgets.
        TestApp.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view != null }
        return activity
    }

    private fun PhoneActivity.press() {
        // The non-null assertion fails the test if the power button is absent.
        findViewById<android.view.View>(R.id.image_button_circle)!!.performClick()
    }

    @Test
    fun theStatusScreenShowsWithItsPowerButtonAndTunnels() {
        val activity = open(tunnel("nl-1", "Amsterdam", 1))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is StatusFragment)
        assertTrue(activity.findViewById<android.view.View>(R.id.image_button_circle)!!.isShown)
        // text_name shows the chosen tunnel's display name once tunnels have loaded.
        TestApp.idleUntil { activity.findViewById<TextView>(R.id.text_name)?.text == "Amsterdam" }
    }

    @Test
    fun aFreeUserWhoConfirmedTheFreeSessionStartsAndStopsAFreeTunnel() {
        // Done before launch, so the press finds the free session already confirmed.
        runBlocking { get<SessionStore>().markFreeSessionConfirmed() }
        val activity = open(tunnel("nl-1", "Amsterdam", 1))
        activity.press()
        // The press leads to a start on a background path, so the test waits for the backend to
        // report nl-1.
        TestApp.idleUntil { running() == setOf("nl-1") }
        // The statistics loop shows the session's time once it has run a second.
        TestApp.idleUntil { activity.findViewById<TextView>(R.id.text_timer)!!.text != "0:00:00" }
        // No traffic flows in the test, so the received counter stays at zero bytes.
        assertEquals("0 B", activity.findViewById<TextView>(R.id.text_rx)!!.text.toString())

        // A second press on a running tunnel stops it.
        activity.press()
        TestApp.idleUntil { running().isEmpty() }
    }

    @Test
    fun anUnpaidUserWhoPicksAPaidTunnelIsShownThePlans() {
        // public 0 marks the tunnel as not free. Without a purchase, the press opens the plans
        // sheet instead.
        val activity = open(tunnel("jp-1", "Tokyo", 0))
        activity.press()
        TestApp.idleUntil { activity.supportFragmentManager.findFragmentByTag("SubscriptionsBottomSheet") != null }
        // No tunnel may have started while the sheet is shown.
        assertTrue(running().isEmpty())
    }

    @Test
    fun goProOpensThePlansWhichListTheConfiguredPlansOnTheirFirstOpen() {
        val activity = open(tunnel("nl-1", "Amsterdam", 1))
        val ids = listOf("vpn.monthly", "vpn.yearly", "vpn.weekly")
        // Three subscription products, each with one offer priced at $1 (1,000,000 micros in USD),
        // go into the test Play Store catalogue.
        PlayStore.setCatalogue(ids.map { ProductDetails(it, it, "", listOf(SubscriptionOfferDetails("offer-$it", listOf(PricingPhase("$1", 1_000_000, "USD"))))) })
        // Remote config lists the same ids with no highlight and no discount, for example
        // {"id":"vpn.monthly","highlight":false,"showDiscount":false}.
        TestApp.fetchRemoteConfig(mapOf("subscriptions" to ids.joinToString(",", "[", "]") { """{"id":"$it","highlight":false,"showDiscount":false}""" }))
        // Whether the sheet takes its view model's results once its view exists, when it starts loading.
        var collecting = -1
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Reads how many collectors the event channel has when the view is created. A
                // value of 1 means the sheet is collecting by then.
                if (f is SubscriptionsBottomSheet) collecting = f.createViewModel()!!.eventChannel.subscriptionCount.value
            }
        }, false)
        activity.findViewById<View>(R.id.button_go_pro)!!.performClick()
        TestApp.idleUntil {
            val sheet = activity.supportFragmentManager.findFragmentByTag("SubscriptionsBottomSheet")
            // Waits until the adapter holds all three configured plans.
            sheet?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 3
        }
        assertEquals(1, collecting)
    }

    @Test
    fun belowTheMinimumVersionTheUpdateDialogShowsAndNothingStarts() {
        runBlocking { get<SessionStore>().markFreeSessionConfirmed() }
        val activity = open(tunnel("nl-1", "Amsterdam", 1))
        // Re-fetches the same tunnel with a minimum version code of 20000, which the test sets
        // above the app's own version.
        TestApp.fetchRemoteConfig(mapOf("peers" to RemoteConfigSource.peers(tunnel("nl-1", "Amsterdam", 1)), "minimum_version_code" to "20000"))
        activity.press()
        // Waits after the press, because the dialog comes from pressing, not from the fetch alone.
        TestApp.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(activity.getString(R.string.update), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // Nothing may start while the app is below the minimum version.
        assertTrue(running().isEmpty())
    }
}
