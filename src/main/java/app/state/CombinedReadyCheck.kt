/*
 * Reports whether an ad was shown by waiting on the first and second sources at once and acting on
 * the first source's result. READY from the first source shows its ad. INIT_TIMEOUT gives false
 * without reading the second result. NOT_READY or LOAD_TIMEOUT hands the decision to the second
 * source's wait, which has already been running.
 */
package app.state

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Waits for both sources in parallel; the first one is preferred, the second one is the fallback.
internal class CombinedReadyCheck(private val stateHolder: StateHolder) {

    suspend operator fun invoke(): Boolean = coroutineScope {
        // Both waits start before either is awaited, so the second wait runs alongside the first
        // instead of after it.
        val flow1 = async { FirstFlowCollector(stateHolder)() }
        val flow2 = async { SecondFlowCollector(stateHolder)() }
        val TAG = stateHolder.tag

        // coroutineScope returns only after both async children finish, so even an early false
        // still waits for the second wait to end.
        when (flow1.await()) {
            LoadState.READY -> {
                return@coroutineScope stateHolder.first.showAd()
            }

            LoadState.INIT_TIMEOUT -> {
                return@coroutineScope false
            }

            LoadState.NOT_READY, LoadState.LOAD_TIMEOUT -> {
                return@coroutineScope checkReady(flow2, stateHolder)
            }
        }
    }

    companion object {

        /**
         * Shows the second source's ad only if its wait returned READY; every other state yields
         * false.
         */
        suspend fun checkReady(scope: Deferred<LoadState>, stateHolder: StateHolder): Boolean {
            val TAG = stateHolder.tag
            return when (scope.await()) {
                LoadState.READY -> {
                    stateHolder.second.showAd()
                }

                LoadState.INIT_TIMEOUT -> {
                    false
                }

                LoadState.NOT_READY, LoadState.LOAD_TIMEOUT -> {
                    false
                }
            }
        }
    }
}
