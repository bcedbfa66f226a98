/*
 * Takes the collector and error of a failed flow and records the failure on the tunnel view model.
 */
package app.billing2

import app.tunnels.LoadingState
import app.tunnels.TunnelsViewModel
import kotlinx.coroutines.flow.FlowCollector

/** A failed reload of the tunnel list marks it FAILED. */
class ViewModelErrorHandler(private val viewModel: TunnelsViewModel, completion: Any?, kind: Int) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {

    /**
     * The error is neither logged nor rethrown, and nothing is emitted; only loadState changes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        viewModel.loadState = LoadingState.FAILED
    }
}
