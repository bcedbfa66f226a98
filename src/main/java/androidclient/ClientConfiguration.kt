/*
 * Builds the Amplitude configuration the app's client uses, and applies one optional override
 * while the object is constructed.
 */
package androidclient

import android.content.Context
import com.amplitude.android.Configuration

/**
 * The app's Amplitude setup. The key is a placeholder: the project holds no real key. The system
 * property `amplitude.serverUrl`, when set, points the client's uploads at that server instead of
 * Amplitude's (a run or test points it at this machine), and turns off the remote config that the
 * SDK fetches from a host of its own; without it the SDK's defaults stay.
 */
class ClientConfiguration(context: Context) : Configuration("YOUR_AMPLITUDE_API_KEY", context) {
    init {
        // The property is read once, when this instance is built, so setting it later leaves an
        // existing configuration unchanged; when the property is unset, both fields stay
        // untouched.
        System.getProperty("amplitude.serverUrl")?.let { url ->
            serverUrl = url
            enableAutocaptureRemoteConfig = false
        }
    }
}
