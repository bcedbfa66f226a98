/*
 * Logs the pause-action analytics event, then asks tunnelStatisticsUseCase to refresh statistics.
 */
package app.service

import analytics.AnalyticsEvent
import com.fast.tunnelservice.framework.SilkBroadcastReceiver

suspend fun SilkBroadcastReceiver.pauseAction() {
    analytics.logEvent(AnalyticsEvent.Notification__Action_pause)
    tunnelStatisticsUseCase.refreshStatistics()
}
