/*
 * Stops the VPN according to the ordinal of a StopReason, after clearing statistics for every
 * reason. Ordinal 0 records a regular stop, stops SilkService and the active tunnel, and cancels
 * notification 785. Ordinal 1 records an expired subscription and only stops the tunnel.
 */
package app.vpn

import androidx.core.app.NotificationManagerCompat
import android.content.Intent
import app.controller.NotificationController
import app.controller.ServiceController
import fenlevex.SubscriptionStatus
import fenlevex.VpnStatistics
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import com.fast.tunnelservice.framework.SilkService

class StopVpnUseCase(
    val serviceController: ServiceController,
    val tunnelController: TunnelManager,
    val notificationController: NotificationController,
    val tunnelStore: TunnelStore
) {
    suspend fun stopVpn(stopReason: StopReason) {
        // Cleared for every reason, even ordinals other than 0 and 1, both stored and shown.
        tunnelStore.saveStatistics(VpnStatistics.EMPTY)
        tunnelController.statistics = VpnStatistics.EMPTY
        // Read once before the branches; a null config skips stopTunnel, while the other steps in
        // the branch still run.
        val activeTunnel = tunnelController.getConfig()
        // Dispatch is on the ordinal, so reordering the StopReason constants changes which branch
        // runs; any other ordinal does nothing more.
        when (stopReason.ordinal) {
            0 -> {
                tunnelStore.saveStopReason(SubscriptionStatus.REGULAR)
                serviceController.getContext().stopService(
                    Intent(serviceController.getContext(), SilkService::class.java)
                )
                activeTunnel?.let { tunnelController.stopTunnel(it) }
                NotificationManagerCompat.from(notificationController.getContext())
                    .cancel(785)
            }
            1 -> {
                tunnelStore.saveStopReason(SubscriptionStatus.EXPIRED)
                // Unlike ordinal 0, this leaves SilkService running and notification 785 shown.
                activeTunnel?.let { tunnelController.stopTunnel(it) }
            }
        }
    }
}
