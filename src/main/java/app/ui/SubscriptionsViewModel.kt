/*
 * Connects the plans sheet to BillingService. The view model buys a picked plan through the
 * provider that sells it, and LoadSubscriptionsBlock gathers the rows the sheet lists and sends
 * them back as one event.
 */
package app.ui

import analytics.AnalyticsTracker
import app.billing.QiwiSubscription
import app.billing.Subscription
import app.billing3.GoogleSubscription
import app.purchase.ui.ProductItem
import app.subscription.SubscriptionField
import app.viewmodel.operation.LongOperationViewModel
import billing.BillingService
import billing.PaymentMethod

/** The plans sheet: lists what each payment provider sells and buys the one picked. */
class SubscriptionsViewModel(val billing: BillingService, val analytics: AnalyticsTracker) : LongOperationViewModel() {

    /** Buys a picked plan through the provider that sells it. */
    fun select(subscription: Subscription) {
        // Only a QiwiSubscription goes to Qiwi; every other plan goes to Google Play.
        val method = if (subscription is QiwiSubscription) PaymentMethod.QIWI else PaymentMethod.GOOGLE
        launchBusyOperation { billing.getProvider(method).launchBillingFlow(subscription) }
    }
}

/**
 * Loads the Play plans, then the Qiwi plans when Qiwi is enabled, and sends them as one list.
 * Discounted plans (an offer that starts with a cheaper phase, or a Qiwi discount plan) are listed
 * only when [showDiscounts] is set.
 */
class LoadSubscriptionsBlock(private val viewModel: SubscriptionsViewModel, private val showDiscounts: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        val items = ArrayList<Any>()
        viewModel.billing.getProvider(PaymentMethod.GOOGLE).fetchPurchases().filterIsInstance<GoogleSubscription>().forEach {
            // More than one pricing phase marks a discount. A cheaper first phase followed by the
            // regular price gives 2 phases, while a plain plan gives 1.
            val discounted = it.offerDetails.pricingPhases.pricingPhaseList.size > 1
            if (showDiscounts || !discounted) items.add(ProductItem(it, discounted))
        }
        val qiwi = viewModel.billing.getProvider(PaymentMethod.QIWI)
        if (qiwi.isEnabled()) {
            qiwi.fetchPurchases().filterIsInstance<QiwiSubscription>()
                .filter { showDiscounts || !it.isDiscount }
                .forEach { items.add(SubscriptionField(it)) }
        }
        // Google plans come first in the list, and the list is sent even when it is empty.
        viewModel.sendEvent(ProductList(items))
    }
}
