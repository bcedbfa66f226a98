/*
 * Builds the foreground notification, then starts foreground mode with id 785: directly with
 * startForeground below Android 14, and through startForegroundCompat from Android 14 on.
 */
package app.service

import android.os.Build
import com.fast.tunnelservice.framework.SilkService

suspend fun SilkService.startForegroundNotification() {
    val notification = createForegroundNotification()
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        startForeground(785, notification)
    } else {
        startForegroundCompat(this, 785, notification)
    }
}
