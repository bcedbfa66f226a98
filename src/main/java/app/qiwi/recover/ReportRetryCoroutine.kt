/*
 * Checks a bill on the IO dispatcher, saves the returned id and refreshes status, then shows
 * subscription info and sends a finish event; a failure is logged and rethrown instead.
 */
package app.qiwi.recover

import app.qiwi.payment.QiwiPaymentCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ReportRetryCoroutine(
    private val owner: QiwiRecoverViewModel,
    private val checkBillId: String
) : suspend () -> Unit {

    override suspend fun invoke() {

        val startTime = System.currentTimeMillis()
        val delayMs = 5_000

        // Both success and failure wait until at least delayMs has passed since startTime.
        try {
            val apiCaller = owner.api
            val result = withContext(Dispatchers.IO) {
                QiwiPaymentCheck(apiCaller, checkBillId)()
            }
            owner.prefs.savePendingId(result.id)
            owner.controller.refreshStatus(true)
            // Pads the run to five seconds: if the check took 1,200 ms, remaining is 3,800 and the
            // delay waits that long; past five seconds, maxOf clamps it to zero.
            val remaining = startTime + delayMs - System.currentTimeMillis()
            delay(maxOf(0L, remaining))
            owner.coordinator.showSubscriptionInfo(checkBillId)
            owner.sendEvent(FinishEvent)
        } catch (e: Exception) {
            owner.analytics.logException(e)
            val remaining = startTime + delayMs - System.currentTimeMillis()
            delay(maxOf(0L, remaining))
            throw e
        }
    }
}
