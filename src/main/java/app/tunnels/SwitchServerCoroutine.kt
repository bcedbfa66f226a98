/*
 * Handles a tunnel pick. A paid tunnel chosen by an unsubscribed user opens subscriptions and
 * stops there. Otherwise, switching to a different name stops the running tunnel, and the choice
 * is then stored, logged and announced with TunnelSwitchedEvent.
 */
package app.tunnels

import analytics.AnalyticsEvent

import kotlinx.coroutines.flow.first

public class SwitchServerCoroutine public constructor(private val request: Action, private val viewModel: TunnelsViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // request must be a SelectTunnelAction, or the cast throws.
        if (!(request as SelectTunnelAction).tunnel.isFree && !viewModel.subscriptionsController.isSubscribed()) {
            viewModel.subscriptionsController.openSubscriptions(true)
            return
        }

        val selectedTunnel = viewModel.tunnelStore.tunnelFlow.first()

        // Re-selecting the stored tunnel leaves it running.
        if (selectedTunnel != request.tunnel.name) {
            val currentTunnel = viewModel.tunnelController.getConfig()
            if (currentTunnel != null) {
                viewModel.tunnelController.stopTunnel(currentTunnel)
            }
        }
        val tunnel = request.tunnel
        viewModel.tunnelStore.saveLastTunnel(tunnel.name, tunnel.displayName)
        viewModel.analytics.logEventWithValue(AnalyticsEvent.Tunnels__Switched_server, tunnel.name)
        viewModel.sendEvent(TunnelSwitchedEvent)

    }
}
