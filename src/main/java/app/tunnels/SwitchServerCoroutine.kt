package app.tunnels

import k9.x_2

import o5.Action

import s4.AnalyticsEvent

import x5.SelectTunnelAction

public class SwitchServerCoroutine public constructor(private val request: Action, private val viewModel: TunnelsViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // A paid tunnel without a subscription only requests one, so nothing is stopped or saved.
        if (!(request as SelectTunnelAction).tunnel.isFree && !viewModel.subscriptionsController.isSubscribed()) {
            viewModel.subscriptionsController.requestSubscription(true)
            return
        }

        val selectedTunnel = x_2.z(viewModel.tunnelStore.lastTunnelName)

        // The running tunnel is stopped only when a different tunnel is chosen; reselecting keeps
        // it running.
        if (selectedTunnel != request.tunnel.name) {
            val currentTunnel = viewModel.tunnelController.getConfig()
            if (currentTunnel != null) {
                viewModel.tunnelController.stopTunnel(currentTunnel)
            }
        }
        val tunnel = request.tunnel
        viewModel.tunnelStore.saveLastTunnel(tunnel.name, tunnel.title)
        viewModel.analytics.logEvent(AnalyticsEvent.Tunnels__Switched_server, tunnel.name)
        viewModel.sendEvent(TunnelSwitchedEvent)

    }
}
