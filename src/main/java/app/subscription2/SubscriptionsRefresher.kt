package app.subscription2

class SubscriptionsRefresher(val viewModel: StatusViewModel) {
    /**
     * Sends no state itself; new screen states come from StatusViewModel's evaluate methods.
     */
    suspend operator fun invoke() {
        viewModel.subscriptionsController.refresh()
    }
}
