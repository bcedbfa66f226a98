/*
 * Suspend steps of a Qiwi payment, all working on one pay view model's api, session id, prefs and
 * step. InitPaymentBlock leads to PAYMENT, the success URL leads to SuccessOperation and PAID, and
 * FailureTrackingBlock wraps any step so its failure is tracked.
 */
package app.billing.qiwi

import analytics.AnalyticsEvent
import app.qiwi.payment.QiwiBillUrlCreator
import app.qiwi.payment.QiwiPaymentCheck
import kotlinx.coroutines.CancellationException

/** Runs [block] and, when it fails, tracks [event] before the failure goes on to the sheet. */
class FailureTrackingBlock(
    private val block: suspend () -> Unit,
    private val viewModel: QiwiPayViewModel,
    private val event: AnalyticsEvent
) : suspend () -> Unit {
    /**
     * Cancellation is rethrown without tracking, so a stopped coroutine is not reported as a
     * failure. Other Exceptions are logged with toString, which gives class and message, and then
     * rethrown unchanged. Errors pass through untracked.
     */
    override suspend fun invoke() {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.analytics.logEventWithValue(event, e.toString())
            throw e
        }
    }
}

/** Creates the bill under the session id, keeps it as the pending bill and sends its pay page. */
class InitPaymentBlock(private val viewModel: QiwiPayViewModel) : suspend () -> Unit {
    /**
     * The pending id is saved only after the URL is created, so a failed creation saves nothing
     * and leaves the step as it was.
     */
    override suspend fun invoke() {
        val url = QiwiBillUrlCreator(viewModel.api, viewModel.amount, viewModel.period, viewModel.sessionId)()
        viewModel.prefs.savePendingId(viewModel.sessionId)
        viewModel.step = PaymentStep.PAYMENT
        viewModel.sendEvent(PaymentUrl(url.toString()))
    }
}

/** The pay page reached the success URL: the bill is paid, so it is checked from now on. */
class SuccessOperation(private val viewModel: QiwiPayViewModel) : suspend () -> Unit {
    /**
     * PAID is set before the check runs, so it stays set even when the check throws.
     */
    override suspend fun invoke() {
        viewModel.step = PaymentStep.PAID
        PaidOperation(viewModel)()
    }
}

/** Checks the paid bill, refreshes the subscription state and shows the sheet as activated. */
class PaidOperation(private val viewModel: QiwiPayViewModel) : suspend () -> Unit {
    /**
     * If the check throws, neither the refresh nor LoadState happens.
     */
    override suspend fun invoke() {
        QiwiPaymentCheck(viewModel.api, viewModel.sessionId)()
        viewModel.controller.refreshStatus(true)
        viewModel.sendEvent(LoadState)
    }
}

/** The subscription is active. */
object LoadState

/** The sheet is to close. */
object SheetClosed
