/*
 * Turns billing and rate-controller state into screen events for the status screen. Each purchase
 * emission re-runs the subscription evaluation, and each rate-flow emission re-runs the rate
 * evaluation. Both flows are collected in viewModelScope, so collection stops when the view model
 * is cleared. The evaluate methods are internal so refresh callables can also trigger them
 * directly.
 */
package app.subscription2

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.cache.RateController
import app.viewmodel.operation.LongOperationViewModel
import billing.BillingService
import billing.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StatusViewModel(
    @JvmField val subscriptionsController: BillingService,
    @JvmField val rateController: RateController,
    @JvmField val analytics: AnalyticsTracker,
) : LongOperationViewModel() {

    init {
        // flowOn(Dispatchers.Main) moves the upstream, including evaluateQiwi inside onEach, onto
        // the main dispatcher.
        val subsFlow = subscriptionsController.observePurchases()
            .onEach { evaluateQiwi() }
            .flowOn(Dispatchers.Main)

        subsFlow
            .launchIn(viewModelScope)

        // With no flowOn here, evaluateRatePrompt runs in viewModelScope's own context.
        rateController.rateFlowCopy
            .onEach { evaluateRatePrompt() }
            .launchIn(viewModelScope)
    }

    internal suspend fun evaluateRatePrompt() {
        val rateEnabled = rateController.isOfferRateEnabled()
        sendEvent(RateState(rateEnabled, rateController.shouldHighlight()))
    }

    internal suspend fun evaluateQiwi() {
        val subsActive = subscriptionsController.isSubscribed()
        sendEvent(ActiveSubsState(subsActive))
        // Recovery is offered only without an active subscription and with the QIWI provider enabled
        val recoverSubs = subscriptionsController.getProvider(PaymentMethod.QIWI).run {
            // Example: not subscribed with QIWI enabled gives true; an active subscription gives
            // false whatever QIWI reports.
            !subsActive && isEnabled()
        }
        sendEvent(RecoverSubsState(recoverSubs))
    }
}
