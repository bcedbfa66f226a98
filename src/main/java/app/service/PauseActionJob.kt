package app.service

import com.fast.tunnelservice.framework.SilkBroadcastReceiver

suspend fun SilkBroadcastReceiver.pauseAction() {
    // Tracked first, so the event is recorded even if refreshStatistics throws.
    analytics.track(AnalyticsEvent.Notification__Action_pause)
    tunnelStatisticsUseCase.refreshStatistics()
}
