/*
 * Suspend lambda that only asks the rate controller to update its counter.
 */
package app.main

internal class PurchaseCheckCoroutine(private val host: MainViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        host.rateController.updateCounter()
    }
}
