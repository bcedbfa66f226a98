/*
 * Waits 300 milliseconds, then asks the owner's host to select 4.
 */
package app.main

import kotlinx.coroutines.delay

internal class DelayedEventLogger(private val owner: StatusFragment) {

    suspend fun logDelayed() {
        delay(300)
        owner.host().select(4)
    }
}
