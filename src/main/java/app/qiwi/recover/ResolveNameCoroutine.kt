/*
 * Reads the first pending value from preferences and sends it to the view as a text event.
 */
package app.qiwi.recover

import kotlinx.coroutines.flow.first

internal class ResolveNameCoroutine(
    private val owner: QiwiRecoverViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val name = owner.prefs.pendingFlow.first()
        owner.sendEvent(TextEvent(name as String?))
    }
}
