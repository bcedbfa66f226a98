/*
 * Suspends until the holder's second source settles, then returns its load state.
 */
package app.state

internal class SecondFlowCollector(private val stateHolder: StateHolder) {

    suspend operator fun invoke(): LoadState {
        return stateHolder.second.waitUntilReady()
    }
}
