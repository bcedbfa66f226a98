package app.subscription2

import billing.PaymentMethod

class SubscriptionsRefresher(val viewModel: StatusViewModel) : suspend () -> Unit {
    /**
     * Sends no state itself; new screen states come from StatusViewModel's evaluate methods. Then
     * shows the subscription: Google Play's page when Play holds it, else the Qiwi bill's sheet.
     */
    override suspend fun invoke() {
        viewModel.subscriptionsController.refresh()
        val google = viewModel.subscriptionsController.getProvider(PaymentMethod.GOOGLE)
        val holder = if (google.verifySubscription()) google else viewModel.subscriptionsController.getProvider(PaymentMethod.QIWI)
        holder.openSubscriptionsPage()
    }
}
