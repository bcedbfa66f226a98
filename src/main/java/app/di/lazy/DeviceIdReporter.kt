/*
 * Sets the device id as the analytics user id; a holder with the wrong type throws
 * ClassCastException.
 */
package app.di.lazy

import analytics.AnalyticsTracker
import app.codec.flow.DeviceIdProvider
import com.fast.vpn.VpnApplication
import kotlinx.coroutines.CoroutineScope

class DeviceIdReporter(private val application: VpnApplication) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On the first call this may suspend for a DataStore write.
        val deviceId = (application.deviceIdProviderHolder.value as DeviceIdProvider).fetchDeviceId()
        (application.analyticsHolder.value as AnalyticsTracker).setUserId(deviceId)
    }
}
