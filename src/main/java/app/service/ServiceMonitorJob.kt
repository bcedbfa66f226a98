/*
 * Loops while its coroutine is active, pausing ten seconds per round: it refreshes billing, and
 * whenever tunnelChecker.check returns true it stops the VPN as EXPIRED and calls launchService
 * again.
 */
package app.service

import app.vpn.StopReason
import com.fast.tunnelservice.framework.SilkService
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

suspend fun SilkService.monitorLoop() {
    while (currentCoroutineContext().isActive) {
        billingService.refresh(false)
        if (tunnelChecker.check()) {
            stopVpnUseCase.stopVpn(StopReason.EXPIRED)
            launchService()
        }
        delay(10.seconds)
    }
}
