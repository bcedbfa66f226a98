/*
 * Logs the stop-action analytics event, then stops the VPN with StopReason.REGULAR.
 */
package app.service

import app.vpn.StopReason
import analytics.AnalyticsEvent
import com.fast.tunnelservice.framework.SilkBroadcastReceiver

suspend fun SilkBroadcastReceiver.stopAction() {
    analytics.logEvent(AnalyticsEvent.Notification__Action_stop)
    stopVpnUseCase.stopVpn(StopReason.REGULAR)
}
