package app.vpn

import app.notification.g0_2
import app.notification.m0_2
import android.content.Intent
import android.net.VpnService
import android.os.Build
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.controller.NotificationController
import app.controller.ServiceController
import app.dispatch.AppDispatchers
import fenlevex.SubscriptionStatus
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import app.tunnel.TunnelUpAction
import com.appstudio8.vpn.R
import com.fast.tunnelservice.framework.SilkService
import com.yandex.metrica.impl.ob.ao
import k9.x_2

class ResumeVpnUseCase(
    val serviceController: ServiceController,
    val tunnelController: TunnelManager,
    val notificationController: NotificationController,
    val tunnelStore: TunnelStore,
    val analytics: AnalyticsTracker
) {
    suspend fun resumeVpn() {
        tunnelStore.saveStopReason(SubscriptionStatus.REGULAR)
        // Returns early if no tunnel text is stored or the text names no known tunnel; REGULAR is
        // saved either way.
        val tunnelConfigText = x_2.z(tunnelStore.tunnelFlow) ?: return
        val tunnelConfig = tunnelController.tunnels[tunnelConfigText] ?: return

        analytics.track(AnalyticsEvent.Tunnels__Start_vpn, tunnelConfigText)

        tunnelController.activeConfig.set(tunnelConfig)

        // prepare returns null once VPN consent exists; otherwise the consent intent is launched
        // instead of bringing the tunnel up, and a null launcher launches nothing.
        val intent = VpnService.prepare(tunnelController.context)

        if (intent != null) {
            tunnelController.vpnPermissionLauncher?.launch(intent)
        } else {
            x_2.h0(AppDispatchers.background, TunnelUpAction(tunnelController, tunnelConfig, null))
        }

        // Notification channels exist only on Android 8.0+, so the channel is built and registered
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = notificationController.getContext()
            val channelName = context.getString(R.string.notification_channel_name)
            val channelDescription = context.getString(R.string.notification_channel_desc)
            ao.k()
            val newNotificationChannel = ao.f(channelName)
            newNotificationChannel.setDescription(channelDescription)
            ao.l(newNotificationChannel)
            ao.z(newNotificationChannel)
            val notificationHolder = m0_2(notificationController.getContext())
            notificationHolder.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    g0_2.a(a, newNotificationChannel)
                }
            }
        }
        // The service is started even while consent is still pending.
        serviceController.getContext().startService(
            Intent(serviceController.getContext(), SilkService::class.java)
        )
    }
}
