package app.di.lazy

import analytics.AnalyticsTracker
import app.codec.flow.DeviceIdProvider
import com.fast.vpn.VpnApplication

class DeviceIdReporter(private val application: VpnApplication) {

    suspend fun report() {
        // Gets or creates the device id, then sets it as the analytics user id.
        val deviceId = (application.consentHolder.value as DeviceIdProvider).fetchDeviceId()
        (application.settingsHolder.value as AnalyticsTracker).setUserId(deviceId)
    }
}
