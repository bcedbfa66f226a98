package app.tunnels

import app.subscriptions.ParsePeersTask
import app.subscriptions.RemoteConfig
import app.tunnel.CreateTunnelsTask
import app.tunnel.TunnelController
import app.tunnel.TunnelStore
import app.tunnel.TunnelsFactory

import fenlevex.Tunnel

import f4.AppDispatchers

import h4.SubscriptionsController

import k9.x_2

import java.lang.ref.WeakReference

import app.viewmodel.operation.BaseViewModel

import app.billing2.ViewModelErrorHandler

import s4.Analytics

import app.core.IndexedFlow

import x5.TunnelItem
import x5.TunnelSwitchState

import y5.LoadingState

public class TunnelsViewModel public constructor(
    public val tunnelsFactory: TunnelsFactory,
    public val tunnelController: TunnelController,
    public val tunnelStore: TunnelStore,
    public val remoteConfig: RemoteConfig,
    public val subscriptionsController: SubscriptionsController,
    public val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Starts LOADING; refreshTunnels sets LOADED and ConfigLoadCoroutine sets FAILED.
     */
    public var loadState: LoadingState = LoadingState.LOADING

    init {
        // show the tunnel list again whenever the stored tunnel changes
        x_2.L(x_2.B(x_2.Q(IndexedFlow(tunnelStore.lastTunnelName, 7), TunnelNameCollector(this)), wg.q_2.a), o4.a_2.D(this))

        // reload the tunnels whenever the remote config state emits
        val configChanges = x_2.Q(IndexedFlow(remoteConfig.isLoaded, 6), RemoteConfigChangeCollector(this))
        x_2.L(x_2.B(ug.i_2(configChanges, ViewModelErrorHandler(this, null, 1)), wg.q_2.a), o4.a_2.D(this))

    }

    /**
     * Rebuilds the tunnel map from the peers value, then settles which tunnel is selected.
     */
    suspend fun refreshTunnels() {
        val peers = f9.e_2.f().c("peers")
        val parsed = x_2.h0(AppDispatchers.background, ParsePeersTask(remoteConfig.parser, peers, null))
        val tunnels = x_2.h0(AppDispatchers.background, CreateTunnelsTask(parsed, tunnelsFactory, null))
        val randomAbleTunnels = tunnels.filter { it.isRecommended }
        // Null when no tunnel is recommended, so no fallback selection is made.
        val recommendedTunnel = randomAbleTunnels.randomOrNull()

        // Cleared and refilled so tunnels missing from the peers value drop out; a repeated name
        // keeps the last tunnel.
        tunnelController.tunnels.clear()
        tunnels.forEach { tunnel ->
            tunnel.listener = WeakReference(tunnelController.managerHolder)
            tunnelController.tunnels[tunnel.name] = tunnel
        }
        loadState = LoadingState.LOADED

        val selectedTunnel = x_2.z(tunnelStore.lastTunnelName)
        val selectedExists = tunnels.find { it.name == selectedTunnel }
        // a stored name that no longer matches a tunnel counts as no selection
        val selectedName = if (selectedExists != null) selectedTunnel else null
        val currentTunnelName = (tunnelController.getConfig() as Tunnel?)?.name

        // A running tunnel takes priority over the stored choice. Saving it relies on the
        // lastTunnelName collector to redraw the list.
        if (currentTunnelName != null && currentTunnelName != selectedName) {
            val actualName = tunnelController.tunnels[currentTunnelName]?.title ?: currentTunnelName
            tunnelStore.saveLastTunnel(currentTunnelName, actualName)
        }else if (selectedName == null && recommendedTunnel != null) {
            tunnelStore.saveLastTunnel(recommendedTunnel.name, recommendedTunnel.title)
        }
        else {
            // Nothing is saved here, so the list is redrawn directly.
            setSelectedTunnel(selectedName)
        }
    }

    public suspend fun setSelectedTunnel(key: String?) {
        // Only the tunnel whose name equals key is ON; a null or unknown key leaves every tunnel
        // OFF.
        sendEvent(
            LoadState(
                tunnelController.tunnels.values.toList().map { tunnel ->
                    TunnelItem(
                        tunnel,
                        if (tunnel.name == key) TunnelSwitchState.ON else TunnelSwitchState.OFF
                    )
                })
        )
        // Null when key is null or not in the map, which clears the separate selected item.
        val selectedItem = if(key == null) null else tunnelController.tunnels[key]
        sendEvent(StateHolder(selectedItem?.let { TunnelItem(it, TunnelSwitchState.HIDDEN) }))
    }
}
