/*
 * A collector that maps each preferences snapshot to one stored value of RateController and passes
 * it downstream.
 */
package app.cache

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every value must be a Preferences snapshot; anything else throws ClassCastException in emit.
 */
class RateFlagCollector(val next: kotlinx.coroutines.flow.FlowCollector<Any?>, val controller: RateController, val type : Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Type 0 forwards the stored counter (0 when unset); any other type forwards the highlight
        // flag.
        when (type) {
            0 -> next.emit((value as Preferences)[controller.counterKey] ?: 0L)
            else -> next.emit((value as Preferences)[controller.highlightKey] ?: false)
        }
    }
}
