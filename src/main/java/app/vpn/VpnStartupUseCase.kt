package app.vpn

import app.notification.e_2
import android.os.Build
import app.controller.NotificationPermissionController
import fenlevex.VpnStatistics
import app.tunnel.LongPrefSaver
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import k9.a0_2

class VpnStartupUseCase(
    val tunnelController: TunnelManager,
    val tunnelStore: TunnelStore,
    val resumeVpnUseCase: ResumeVpnUseCase,
    val notificationPermissionController: NotificationPermissionController
) {
    suspend fun startVpn() {
        // Below Android 13 the permission counts as missing, but it is only requested on Android 13+
        val permissionMissing = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            // With no current host activity, the permission counts as granted and nothing is
            // requested.
            val host = notificationPermissionController.getHostProvider().current()
            host != null && e_2.a(host, "android.permission.POST_NOTIFICATIONS") != 0
        }

        if (permissionMissing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val activity = notificationPermissionController.getHostProvider().current()
                if (activity != null &&
                    e_2.a(activity, "android.permission.POST_NOTIFICATIONS") != 0 &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    // The result goes back to the activity under request code 1042, and startup
                    // does not wait for it.
                    activity.requestPermissions(
                        arrayOf("android.permission.POST_NOTIFICATIONS"), 1042
                    )
                }
            }
        }

        // Store and memory are reset to empty before resuming, so the new session's statistics
        // start from zero.
        tunnelStore.saveStatistics(VpnStatistics.empty)
        tunnelController.statistics = VpnStatistics.empty
        // This start time is taken before resumeVpn runs.
        val currentTime = System.currentTimeMillis()
        a0_2.n(
            tunnelStore.getDataStore(tunnelStore.getContext()),
            LongPrefSaver(tunnelStore, currentTime, null)
        )
        resumeVpnUseCase.resumeVpn()
    }
}
