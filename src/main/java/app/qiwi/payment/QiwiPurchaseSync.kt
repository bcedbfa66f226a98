/*
 * Hands a refresh request, with its force flag, straight to the payment repository.
 */
package app.qiwi.payment

class QiwiPurchaseSync(
    private val repository: QiwiPaymentRepository,
    private val force: Boolean
) {
    suspend operator fun invoke() {
        repository.refreshStatus(force)
    }
}
