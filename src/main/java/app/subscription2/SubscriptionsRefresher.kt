package app.subscription2

class SubscriptionsRefresher(val viewModel: StatusViewModel) : suspend () -> Unit {
    /**
     * Sends no state itself; new screen states come from StatusViewModel's evaluate methods.
     */
    override suspend fun invoke() {
        viewModel.subscriptionsController.refresh()
    }
}
