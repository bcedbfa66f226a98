/*
 * Combines the Google Play and Qiwi providers into one BillingService. Subscription checks try
 * Play first and fall back to Qiwi. Purchase observation merges both providers' state changes into
 * one deduplicated stream of verdicts, and refresh reconnects Play while asking Qiwi to refresh.
 */
package checkout

import app.billing2.BillingManager
import app.qiwi.payment.QiwiPaymentRepository
import app.ui.SubscriptionsBottomSheet
import billing.BillingProvider
import billing.BillingService
import billing.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import navigation.RootNavigator

/**
 * The one billing entry point: the user has paid when either Google Play or Qiwi says so, and the
 * plans sheet lists both.
 */
class CheckoutCoordinator(
    private val google: BillingManager,
    private val qiwi: QiwiPaymentRepository,
    private val navigator: RootNavigator,
) : BillingService {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override suspend fun isSubscribed(): Boolean {
        // A Play subscription ends the check here, so Qiwi is contacted only when Play says no.
        if (google.verifySubscription()) return true
        // The Qiwi status is brought up to date before its verdict is read.
        qiwi.checkSubscriptionStatus()
        return qiwi.verifySubscription()
    }

    /**
     * A Play connection or purchase change is checked; a Qiwi change comes from a check, so its
     * verdict is only read, and an unchanged verdict is not sent again: a check emits a Qiwi change.
     */
    override fun observePurchases(): Flow<Boolean> = merge(
        merge<Any?>(google.getState(), google.pending).onStart { emit(Unit) }.map { isSubscribed() },
        qiwi.getState().map { google.verifySubscription() || qiwi.verifySubscription() },
    ).distinctUntilChanged()

    override fun refresh(force: Boolean) {
        // connect runs on the Main scope, so refresh returns without waiting for the Play
        // connection.
        scope.launch { google.connect() }
        qiwi.refreshStatus(force)
    }

    override fun openSubscriptions(showDiscounts: Boolean) {
        // When there is no current activity, the sheet is not shown.
        val fragmentManager = navigator.currentActivity()?.supportFragmentManager ?: return
        SubscriptionsBottomSheet().apply { this.showDiscounts = showDiscounts }.show(fragmentManager, "SubscriptionsBottomSheet")
    }

    /**
     * GOOGLE, and any value other than QIWI, gets the Play provider.
     */
    override fun getProvider(method: PaymentMethod): BillingProvider = if (method == PaymentMethod.QIWI) qiwi else google
}
