/*
 * Suspending wrapper whose check forwards straight to the view model's pushRateState.
 */
package app.main

internal class InitCheckCoroutine(private val host: MainViewModel) {

    suspend fun check() {
        host.pushRateState()
    }
}
