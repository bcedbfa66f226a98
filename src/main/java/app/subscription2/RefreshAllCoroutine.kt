/*
 * A suspending callable that re-sends both screen states, subscription status before rate prompt.
 */
package app.subscription2

class RefreshAllCoroutine(val viewModel: StatusViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.evaluateQiwi()
        viewModel.evaluateRatePrompt()
    }
}
