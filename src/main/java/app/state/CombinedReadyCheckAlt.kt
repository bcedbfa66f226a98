/*
 * Mirrors CombinedReadyCheck with the roles swapped. Both waits are started together, and the
 * second source's result is read first. READY from the second source shows its ad. INIT_TIMEOUT
 * gives false. NOT_READY or LOAD_TIMEOUT falls back to the first source's wait, which is already
 * running.
 */
package app.state

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Waits for both sources in parallel; the second one is preferred, the first one is the fallback.
internal class CombinedReadyCheckAlt(private val stateHolder: StateHolder) {

    suspend operator fun invoke(): Boolean = coroutineScope {
        // Both waits start before either is awaited, so the first source's wait overlaps the
        // second's.
        val flow3 = async { ThirdFlowCollector(stateHolder)() }
        val flow4 = async { FourthFlowCollector(stateHolder)() }
        val TAG = stateHolder.tag

        // The scope does not return until both children complete, so a false answer from here
        // still waits for the first source's wait to finish.
        when (flow4.await()) {
            LoadState.READY -> {
                return@coroutineScope stateHolder.second.showAd()
            }

            LoadState.INIT_TIMEOUT -> {
                return@coroutineScope false
            }

            LoadState.NOT_READY, LoadState.LOAD_TIMEOUT -> {
                return@coroutineScope checkReadyAlt(flow3, stateHolder)
            }
        }
    }

    companion object {

        /**
         * Shows the first source's ad only if its wait returned READY; every other state yields
         * false.
         */
        suspend fun checkReadyAlt(scope: Deferred<LoadState>, stateHolder: StateHolder): Boolean {
            val TAG = stateHolder.tag
            return when (scope.await()) {
                LoadState.READY -> {
                    stateHolder.first.showAd()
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
