/*
 * A suspending callable that calls updateRate on the view model's rate controller.
 */
package app.subscription2

class RateRefresher(val viewModel: StatusViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.rateController.updateRate()
    }
}
