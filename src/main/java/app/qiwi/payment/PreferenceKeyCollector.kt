/*
 * Forwards one value per Preferences snapshot to delegate; selector picks the SubscriptionStore
 * key, with 0 and 2 passing nulls through and other selectors defaulting missing Longs to 0L.
 */
package app.qiwi.payment

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceKeyCollector(
    val delegate: FlowCollector<Any?>,
    val prefs: SubscriptionStore,
    val selector: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        when (selector) {
            0 -> delegate.emit(value.get(prefs.activeKey))
            1 -> delegate.emit(value.get(prefs.checkKey) ?: 0L)
            2 -> delegate.emit(value.get(prefs.pendingKey))
            else -> delegate.emit(value.get(prefs.billKey) ?: 0L)
        }
    }
}
