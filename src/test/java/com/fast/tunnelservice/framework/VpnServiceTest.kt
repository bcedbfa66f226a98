/*
 * Tests SilkService, the foreground service that the VPN start asks for. startVpn saves the
 * tunnel, runs the startup use case, takes the started-service intent from Robolectric, builds the
 * service from that intent and waits for its foreground notification. The tests tap the
 * notification's actions by broadcasting their saved intents. They then check the tunnel through
 * GoBackend's running names and TunnelStore's flows.
 */
package com.fast.tunnelservice.framework

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.AppTest
import app.RemoteConfigSource.tunnel
import app.TestApp
import app.TestApp.get
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import app.vpn.VpnStartupUseCase
import com.wireguard.android.backend.GoBackend
import fenlevex.SubscriptionStatus
import fenlevex.VpnStatistics
import fenlevex.VpnTunnel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The VPN service: its notification and the notification's actions; the expiry monitor. */
@RunWith(RobolectricTestRunner::class)
class VpnServiceTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = get<TunnelManager>()
    private val store = get<TunnelStore>()

    init {
        // A null prepare result makes VpnService.prepare report that consent is already given, so
        // no consent screen is needed.
        ShadowVpnService.setPrepareResult(null)
    }

    /** Whether the tunnel of this name runs (the tunnel list may have built it again meanwhile). */
    private fun running(tunnel: VpnTunnel) = tunnel.name in (manager.getBackend() as GoBackend).runningTunnelNames

    /** Starts the VPN on this tunnel as the power button does, then the service it asks for. */
    private fun startVpn(tunnel: VpnTunnel): SilkService {
        runBlocking {
            store.saveLastTunnel(tunnel.name, tunnel.displayName)
            get<VpnStartupUseCase>().startVpn()
        }
        // nextStartedService removes the intent it returns, so it is read once here; it also shows
        // that startVpn asked for SilkService.
        val started = shadowOf(app).nextStartedService
        assertEquals(SilkService::class.java.name, started.component!!.className)
        // Robolectric does not run a started service by itself; building it from the same intent
        // and calling create and startCommand runs its start path.
        val service = Robolectric.buildService(SilkService::class.java, started).create().startCommand(0, 1).get()
        TestApp.idleUntil { shadowOf(service).lastForegroundNotification != null }
        return service
    }

    @Test
    fun startingTheVpnStartsTheServiceWhichPostsNotification785WithThreeActions() {
        val service = startVpn(TestApp.loadTunnels(tunnel("nl-1", "Amsterdam", 1)).values.single())
        assertEquals(785, shadowOf(service).lastForegroundNotificationId)
        // Each action's PendingIntent is unwrapped to its saved intent to read the broadcast
        // action.
        val actions = shadowOf(service).lastForegroundNotification.actions.map { shadowOf(it.actionIntent).savedIntent.action }
        assertEquals(listOf(SilkBroadcastReceiver.ACTION_PAUSE, SilkBroadcastReceiver.ACTION_RESUME, SilkBroadcastReceiver.ACTION_STOP), actions)
    }

    @Test
    fun theNotificationsActionsPauseResumeAndStopTheVpn() {
        val amsterdam = TestApp.loadTunnels(tunnel("nl-1", "Amsterdam", 1)).values.single()
        val notification = shadowOf(startVpn(amsterdam)).lastForegroundNotification
        fun tap(index: Int) {
            // A tap is made by broadcasting the action's saved intent to the app.
            app.sendBroadcast(shadowOf(notification.actions[index].actionIntent).savedIntent)
        }
        // The totals are set after start, so the pause below must save these values.
        manager.statistics = VpnStatistics(100, 200, 0)

        tap(0)
        TestApp.idleUntil { !running(amsterdam) }
        assertEquals(listOf(100L, 200L), (runBlocking { store.statisticsFlow.first() } as VpnStatistics).let { listOf(it.tx, it.rx) })

        tap(1)
        TestApp.idleUntil { running(amsterdam) }

        tap(2)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Stop must both take the tunnel down and cancel notification 785.
        TestApp.idleUntil { !running(amsterdam) && notifications.getNotification(785) == null }
        assertEquals(SubscriptionStatus.REGULAR, runBlocking { store.stopReasonFlow.first() })
        // The totals that the status screen shows are cleared too.
        assertEquals(listOf(0L, 0L), manager.statistics.let { listOf(it.tx, it.rx) })
    }

    @Test
    fun theMonitorStopsAPaidTunnelWithExpiredWhenTheUserHasNotPaid() {
        val tokyo = TestApp.loadTunnels(tunnel("jp-1", "Tokyo", 0)).values.single()
        startVpn(tokyo)
        // Tokyo is a paid tunnel and the test user has not paid, so this wait relies on the
        // monitor stopping it without any call from the test.
        TestApp.idleUntil { !running(tokyo) }
        assertEquals(SubscriptionStatus.EXPIRED, runBlocking { store.stopReasonFlow.first() })
    }
}
