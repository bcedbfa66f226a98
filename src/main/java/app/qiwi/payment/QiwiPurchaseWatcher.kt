/*
 * Re-fetches purchases and reports whether Qiwi access is paid, announcing only a change from
 * unpaid to paid.
 */
package app.qiwi.payment

import app.analytics.QiwiState
import app.startup.AppDispatchers
import kotlinx.coroutines.withContext

class QiwiPurchaseWatcher(
    private val repository: QiwiPaymentRepository,
    private val recovery: Boolean
) {
    operator suspend fun invoke(): Boolean {
        val wasHasQiwi = repository.isPaid()
        repository.fetchPurchases()
        val hasQiwi = repository.isPaid()

        if (hasQiwi && !wasHasQiwi) { // QIWI HAS PURCHASED!
            // The recovery flag only picks which analytics state is reported; the toast follows
            // either way.
            if (recovery) {
                repository.state.report(QiwiState.Qiwi__Recoverred)
            } else {
                repository.state.report(QiwiState.Qiwi__Purchased)
            }

            withContext(AppDispatchers.io) {
                repository.showActivatedToast()
            }
        }

        // Returned even when nothing changed, so an already paid state yields true silently.
        return hasQiwi
    }
}
