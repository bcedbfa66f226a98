/*
 * Handles the main start/stop click as a suspend lambda run against the view model. A tunnel
 * config means the click stops the VPN. Otherwise the start is logged and the installed version
 * code is checked against the remote minimum. Only a current build goes on to the start,
 * subscription or toggle path.
 */
package app.main

import android.app.AlertDialog
import com.appstudio8.vpn.R
import analytics.AnalyticsEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.update.UpdateClickListener
import app.vpn.StopReason

internal class LaunchFlowCoroutine(private val host: MainViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // A running tunnel makes this click act as stop.
        if (host.tunnelController.getConfig() != null) {
            host.analytics.logEvent(AnalyticsEvent.Main__Stop_clicked)
            host.stopVpnUseCase.stopVpn(StopReason.REGULAR)
            return
        }
        host.analytics.logEvent(AnalyticsEvent.Main__Start_clicked)
        val gate = host.deprecationController
        // Example: versionCode 40 with a remote minimum of 42 shows the blocking dialog, while 42
        // or more goes on to start.
        val code = gate.versionCode.value.toLong()
        if (code < FirebaseRemoteConfig.getInstance().getLong("minimum_version_code")) {
            host.analytics.logEvent(AnalyticsEvent.Main__App_deprecated)
            // Without a current activity no dialog can be built, so the click ends after logging
            // the deprecation event.
            val activity = gate.activityProvider.currentActivity() ?: return

            AlertDialog.Builder(activity)
                .setIcon(R.drawable.ic_baseline_error_outline_24)
                .setMessage(R.string.error_deprecated)
                .setPositiveButton(
                    R.string.update,
                    UpdateClickListener(gate),
                )
                .setCancelable(false)
                .create()
                .show()
            // Returning here keeps an outdated build from starting, whatever the dialog's button
            // later does.
            return
        }

        // Subscribers start directly. Others are offered the subscriptions when the selected
        // tunnel is paid, and otherwise run the start flow.
        if (host.subscriptionsController.isSubscribed()) {
            host.startVpnUseCase.startVpn()
        } else {
            if (host.hasEnabledTunnel()) {
                host.subscriptionsController.openSubscriptions(true)
            } else {
                host.onVpnToggle()
            }
        }
    }
}
