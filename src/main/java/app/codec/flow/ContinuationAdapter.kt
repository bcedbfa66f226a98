package app.codec.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ContinuationAdapter(val next: FlowCollector<Any?>, val state: Any?, val kind: Int) : FlowCollector<Any?> {
    // kind 0 reads the stored device id, any other kind runs the action before passing the value on
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a DeviceIdProvider as state, or the cast throws ClassCastException.
                val deviceId = (value as Preferences)[(state as DeviceIdProvider).deviceIdKey]
                next.emit(deviceId)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = state as suspend (Any?) -> Unit
                // The action finishes before the value goes downstream, so its effects come first.
                lambda(value)
                next.emit(value)
            }
        }
    }
}
