package app.codec.flow

import config.ConfigValue
import kotlinx.coroutines.flow.FlowCollector
import prefs.Logger2

class ContinuationAdapter(val next: FlowCollector<Any?>, val state: Any?, val kind: Int) : FlowCollector<Any?> {
    // kind 0 reads the stored device id, kind 1 wraps a stored string, any other kind runs the action before passing the value on
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a DeviceIdProvider as state, or the cast throws ClassCastException.
                val boolValue = (value as y0.g_2).a((state as DeviceIdProvider).dataStore)
                next.emit(boolValue)
            }
            1 -> {
                val stringValue = value as y0.g_2
                // The value under Logger2.valueKey must be a String, or the cast throws.
                val loaded = ConfigValue(stringValue.a(Logger2.valueKey) as String)
                next.emit(loaded)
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
