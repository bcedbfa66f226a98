/*
 * Suspends until the billing client has left its setup states: a disconnected or closed client is
 * started and the coroutine waits on a BillingSetupListener, while a client already connecting is
 * polled.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun waitForConnection(source: BillingManager) {
    when (source.billingClient.connectionState) {
        BillingClient.ConnectionState.DISCONNECTED,
        BillingClient.ConnectionState.CLOSED -> {
            suspendCancellableCoroutine<Unit> { cont ->
                if (source.billingClient.connectionState == BillingClient.ConnectionState.CONNECTED)
                    cont.resume(Unit)
                else {
                    // This branch only completes once the listener resumes cont.
                    source.billingClient.startConnection(
                        BillingSetupListener(cont, source)
                    )
                }
            }
        }
        // Short waits until the setup ends. CONNECTED returns at once.
        BillingClient.ConnectionState.CONNECTING -> {
            // Polls every 100 ms; any state other than CONNECTING ends the loop, whether setup
            // succeeded or not.
            while (source.billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) delay(100L)
        }
    }
}
