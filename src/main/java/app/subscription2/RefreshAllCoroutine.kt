package app.subscription2

class RefreshAllCoroutine(val viewModel: StatusViewModel) {
    /**
     * Re-sends current states without waiting for a flow emission; subscription states go out
     * before RateState.
     */
    suspend operator fun invoke() {
        viewModel.evaluateQiwi()
        viewModel.evaluateRatePrompt()
    }
}
