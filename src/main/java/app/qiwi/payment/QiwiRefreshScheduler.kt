/*
 * Runs a repository refresh unless one ran within the refresh interval; force skips the check.
 */
package app.qiwi.payment

class QiwiRefreshScheduler(
    private val repository: QiwiPaymentRepository,
    private val force: Boolean
) {
    suspend operator fun invoke() {
        if (!force) {
            val current = System.currentTimeMillis()
            val last = repository.lastRefresh.get()
            val threshold = repository.refreshInterval.value

            // E.g. with last at 1000 and an interval of 500, it skips at 1500 and refreshes at
            // 1501.
            if (current <= last + threshold) {
                return
            }
        }

        repository.refresh()
    }
}
