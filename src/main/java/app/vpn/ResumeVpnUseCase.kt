/*
 * Starts the saved VPN tunnel. It resets the stop reason to REGULAR and looks up the stored tunnel
 * name in TunnelManager. It then logs an analytics event and either launches the system VPN
 * consent prompt or brings the tunnel up on the IO dispatcher. Afterwards it creates the
 * notification channel on Android 8+ and starts SilkService, even when only the consent prompt was
 * launched.
 */
package app.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import android.content.Intent
import android.net.VpnService
import android.os.Build
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.controller.NotificationController
import app.controller.ServiceController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import fenlevex.VpnTunnel
import fenlevex.SubscriptionStatus
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import app.tunnel.TunnelUpAction
import com.appstudio8.vpn.R
import com.fast.tunnelservice.framework.SilkService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ResumeVpnUseCase(
    val serviceController: ServiceController,
    val tunnelController: TunnelManager,
    val notificationController: NotificationController,
    val tunnelStore: TunnelStore,
    val analytics: AnalyticsTracker
) {
    suspend fun resumeVpn() {
        // Saved before the lookups, so the stop reason is reset even when the method returns
        // early.
        tunnelStore.saveStopReason(SubscriptionStatus.REGULAR)
        val tunnelName = tunnelStore.tunnelFlow.first() ?: return
        // A missing name, or a missing or null map entry, ends the method here, so no event is
        // logged and no service is started.
        val tunnel = tunnelController.tunnels[tunnelName] as VpnTunnel? ?: return

        analytics.logEventWithValue(AnalyticsEvent.Tunnels__Start_vpn, tunnelName)

        // Recorded as pending before either branch below runs, whether or not consent is needed.
        tunnelController.pendingTunnel.set(tunnel)

        // VpnService.prepare returns an Intent only when the user has not yet granted VPN consent;
        // null means the tunnel can be brought up right away.
        val intent = VpnService.prepare(tunnelController.context)

        if (intent != null) {
            // With a null launcher the prompt is skipped, and the tunnel is not brought up in this
            // call.
            tunnelController.vpnPermissionLauncher?.launch(intent)
        } else {
            // TunnelUpAction runs as the coroutine body on Dispatchers.IO, and resumeVpn suspends
            // until it finishes.
            withContext(Dispatchers.IO, TunnelUpAction(tunnelController, tunnel, null) as suspend CoroutineScope.() -> Any?)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = notificationController.getContext()
            val channelName = context.getString(R.string.notification_channel_name)
            val channelDescription = context.getString(R.string.notification_channel_desc)
            val newNotificationChannel = NotificationChannel(NotificationController.CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW)
            newNotificationChannel.setDescription(channelDescription)
            val notificationHolder = NotificationManagerCompat.from(notificationController.getContext())
            notificationHolder.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel(newNotificationChannel)
                }
            }
        }
        // Reached on every path that found a tunnel, including the one where only the consent
        // prompt was launched.
        serviceController.getContext().startService(
            Intent(serviceController.getContext(), SilkService::class.java)
        )
    }
}
