/*
 * Wraps the bill check as a suspend function object, so a coroutine can launch it directly.
 */
package cytelio

import app.qiwi.payment.QiwiPaymentCheck

/** Loads a paid bill's details and sends them to the sub-info sheet. */
class LoadBillInfoLambda(private val viewModel: SubInfoViewModel, private val billId: String, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        // The check object is built and invoked at once, and its result goes unchanged to the view
        // model's event stream.
        viewModel.sendEvent(QiwiPaymentCheck(viewModel.api, billId)())
    }
}
