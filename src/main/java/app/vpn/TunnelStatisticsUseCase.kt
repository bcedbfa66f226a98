package app.vpn

import app.dispatch.AppDispatchers
import fenlevex.SubscriptionStatus
import app.tunnel.StatisticsFetcher
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import k9.x_2

class TunnelStatisticsUseCase(
    val tunnelController: TunnelManager,
    val tunnelStore: TunnelStore
) {
    suspend fun refreshStatistics() {
        // Read before fetching; when null, statistics are still saved but no tunnel is stopped.
        val activeTunnel = tunnelController.getConfig()
        // PAUSED is recorded before any tunnel stops.
        tunnelStore.saveStopReason(SubscriptionStatus.PAUSED)
        val statistics = x_2.h0(
            AppDispatchers.background,
            StatisticsFetcher(tunnelController, null)
        )
        tunnelController.statistics = statistics
        tunnelStore.saveStatistics(statistics)
        activeTunnel?.let { tunnelController.stopTunnel(it) }
    }
}
