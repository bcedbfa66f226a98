/*
 * Maps each session-store snapshot to one Boolean flag and hands it to the next collector.
 */
package brilalio

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads one flag of the session store for SessionFlowSource: mode 0 whether this is the first
 * run (true until cleared), mode 1 whether the free session was confirmed (false until set).
 */
class SessionFlagCollector(private val next: FlowCollector<Any?>, private val store: SessionStore, private val mode: Int) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Any mode other than 0 reads the confirmed flag; an absent key gives the default.
        next.emit(if (mode == 0) value[store.firstTimeFlag] ?: true else value[store.freeSessionConfirmedFlag] ?: false)
    }
}
