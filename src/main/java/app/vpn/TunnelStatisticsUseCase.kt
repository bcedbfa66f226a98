/*
 * Marks the stop reason as PAUSED and fetches fresh statistics on the IO dispatcher through
 * StatisticsFetcher. It stores them in memory and in TunnelStore, then stops the tunnel.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fenlevex.VpnStatistics
import fenlevex.SubscriptionStatus
import app.tunnel.StatisticsFetcher
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore

class TunnelStatisticsUseCase(
    val tunnelController: TunnelManager,
    val tunnelStore: TunnelStore
) {
    suspend fun refreshStatistics() {
        // Captured before the fetch, so the tunnel stopped at the end is the one active on entry;
        // if null, nothing is stopped.
        val activeTunnel = tunnelController.getConfig()
        tunnelStore.saveStopReason(SubscriptionStatus.PAUSED)
        val statistics = withContext(
            Dispatchers.IO,
            StatisticsFetcher(tunnelController, null) as suspend CoroutineScope.() -> VpnStatistics
        )
        tunnelController.statistics = statistics
        tunnelStore.saveStatistics(statistics)
        activeTunnel?.let { tunnelController.stopTunnel(it) }
    }
}
