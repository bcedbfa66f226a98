/*
 * Prepares and starts a VPN session. On Android 13+ it asks the current activity for the
 * notification permission when it is missing. It then resets statistics in memory and in
 * TunnelStore, stores the current time in the DataStore through LongPrefSaver, and hands off to
 * ResumeVpnUseCase.
 */
package app.vpn

import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import android.content.pm.PackageManager
import android.os.Build
import app.controller.NotificationPermissionController
import fenlevex.VpnStatistics
import app.tunnel.LongPrefSaver
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore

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
            val host = notificationPermissionController.getHostProvider().currentActivity()
            host != null && ContextCompat.checkSelfPermission(host, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        }

        if (permissionMissing) {
            // This repeats the outer checks, so below Android 13 the true flag leads to no request
            // at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val activity = notificationPermissionController.getHostProvider().currentActivity()
                if (activity != null &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    // The request does not wait for the user's answer, so startup goes on at once;
                    // 1042 is the request code passed back with the result.
                    activity.requestPermissions(
                        arrayOf("android.permission.POST_NOTIFICATIONS"), 1042
                    )
                }
            }
        }

        tunnelStore.saveStatistics(VpnStatistics.EMPTY)
        tunnelController.statistics = VpnStatistics.EMPTY
        val currentTime = System.currentTimeMillis()
        // The edit suspends until LongPrefSaver has written currentTime into the preferences.
        tunnelStore.getDataStore(tunnelStore.context).edit(
            LongPrefSaver(tunnelStore, currentTime, null) as suspend (MutablePreferences) -> Unit
        )
        // Runs after the reset and the timestamp, so resumeVpn starts with empty statistics; it
        // can still return early if no tunnel is stored.
        resumeVpnUseCase.resumeVpn()
    }
}
