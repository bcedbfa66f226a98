/*
 * Small suspend handlers: the first logs a purchase-update failure and its throwable to analytics,
 * the second sets a TunnelsViewModel's loadState to FAILED, and the third passes update.c and
 * update.b() to the handler's a.
 */
package app.billing2

import app.state.LoadState
import app.tunnels.TunnelsViewModel
import nf.e_2
import ye.e_2 as HandlerE

internal suspend fun recordPurchaseError(source: BillingManager, failure: Throwable) {
    source.analytics.log("Cannot update purchases")
    source.analytics.logError(failure)
}

internal suspend fun markLoadFailed(source: TunnelsViewModel) {
    source.loadState = LoadState.FAILED
}

internal suspend fun handlePurchaseResult(source: HandlerE, update: e_2) {
    val transition = source.a(update.c, update.b())
    // A null result leaves the update untouched.
    if (transition != null) {
        update.e(transition)
    }
}
