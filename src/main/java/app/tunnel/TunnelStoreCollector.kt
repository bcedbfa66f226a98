/*
 * Turns each preferences snapshot from the tunnel store into one typed value and passes it on to
 * the next collector. TunnelStoreFlow builds one of these per collection with the chosen mode, so
 * a single store flow can feed four separate readers.
 */
package app.tunnel

import androidx.datastore.preferences.core.Preferences
import fenlevex.SubscriptionStatus
import fenlevex.VpnStatistics
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Reads one value of the tunnel store for TunnelStoreFlow: mode 0 the last tunnel's name, 1 its
 * display name, 2 the stop reason, 3 the statistics (EMPTY when none are stored).
 */
class TunnelStoreCollector(private val next: FlowCollector<Any?>, private val store: TunnelStore, private val mode: Int) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        next.emit(
            when (mode) {
                0 -> value[store.lastTunnelKey]
                1 -> value[store.lastTunnelDisplayKey]
                // The stored text is read back through SubscriptionStatus.valueOf, which throws
                // IllegalArgumentException when the text names no constant.
                2 -> value[store.stopReasonKey]?.let { SubscriptionStatus.valueOf(it) }
                else -> value[store.statisticsKey]?.let {
                    (VpnStatistics.JSON.value as Json).decodeFromString(VpnStatistics.Companion.serializer(), it)
                } ?: VpnStatistics.EMPTY
            }
        )
    }
}
