/*
 * Logs the resume-action analytics event, then resumes the VPN through resumeVpnUseCase.
 */
package app.service

import analytics.AnalyticsEvent
import com.fast.tunnelservice.framework.SilkBroadcastReceiver

suspend fun SilkBroadcastReceiver.resumeAction() {
    analytics.logEvent(AnalyticsEvent.Notification__Action_resume)
    resumeVpnUseCase.resumeVpn()
}
