/*
 * Polls VPN statistics for the main view model and pushes each reading as a StatisticsState.
 */
package app.main

import app.tunnel.StatisticsFetcher
import fenlevex.VpnStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StatisticsLoop(val host: MainViewModel) {

    /**
     * A failed fetch is not caught, so it ends the loop. Each period is one second plus the time
     * the fetch takes.
     */
    internal suspend fun run(scope: CoroutineScope) {
        // Polls once per second until the scope is cancelled.
        while (scope.isActive) {
            // The controller is re-read on each pass, and the fetch runs on the background
            // dispatcher.
            val controller = host.tunnelController
            val statistics = withContext(Dispatchers.IO, StatisticsFetcher(controller, null) as suspend CoroutineScope.() -> VpnStatistics)

            host.pushStatistics(StatisticsState(statistics))

            delay(1000)
        }
    }
}
