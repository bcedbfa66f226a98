package app.main

internal class PurchaseCheckCoroutine(private val host: MainViewModel) {

    /**
     * Only updates the rate controller's counter and returns nothing.
     */
    suspend fun check() {
        host.rateController.updateCounter()
    }
}
