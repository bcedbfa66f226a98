/*
 * Suspends until the holder's first source settles, then returns its load state.
 */
package app.state

internal class FirstFlowCollector(private val stateHolder: StateHolder) {

    suspend operator fun invoke(): LoadState {
        return stateHolder.first.waitUntilReady()
    }
}
