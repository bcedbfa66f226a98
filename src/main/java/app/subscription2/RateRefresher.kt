package app.subscription2

class RateRefresher(val viewModel: StatusViewModel) {
    /**
     * Sends no state itself; RateState is sent only by evaluateRatePrompt.
     */
    suspend operator fun invoke() {
        viewModel.rateController.updateRate()
    }
}
