/*
 * Holds the tunnel screen state. It parses the remote "peers" config into VpnTunnel objects, fills
 * the tunnel controller's map and reconciles the stored selection with the running tunnel. Two
 * flows started in init drive it: each stored tunnel name republishes the list through
 * setSelectedTunnel, and each remote config state triggers refreshTunnels. In two of its branches,
 * refreshTunnels only saves a name and does not call setSelectedTunnel itself.
 */
package app.tunnels

import app.subscriptions.TunnelConfigLambda
import app.subscriptions.SubscriptionRepository
import app.tunnel.TunnelListBuilder
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import app.tunnel.AnalyticsReporter

import fenlevex.VpnTunnel

import kotlinx.coroutines.Dispatchers

import billing.BillingService

import androidx.lifecycle.viewModelScope
import app.remoteconfig.RemoteTunnelConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

import java.lang.ref.WeakReference

import app.viewmodel.operation.LongOperationViewModel

import app.billing2.ViewModelErrorHandler

import analytics.AnalyticsTracker

public class TunnelsViewModel public constructor(
    public val analyticsReporter: AnalyticsReporter,
    public val tunnelController: TunnelManager,
    public val tunnelStore: TunnelStore,
    public val remoteConfig: SubscriptionRepository,
    public val subscriptionsController: BillingService,
    public val analytics: AnalyticsTracker,
) : LongOperationViewModel() {

    /**
     * Starts as LOADING; refreshTunnels sets LOADED, and ConfigLoadCoroutine sets FAILED when
     * config is unavailable.
     */
    public var loadState: LoadingState = LoadingState.LOADING

    init {
        // show the tunnel list again whenever the stored tunnel changes
        (tunnelStore.tunnelFlow as Flow<String?>).onEach(TunnelNameCollector(this)).flowOn(Dispatchers.Main).launchIn(viewModelScope)

        // reload the tunnels whenever the remote config state emits
        val configChanges = (remoteConfig.state as Flow<Boolean>).onEach(RemoteConfigChangeCollector(this))
        // Errors from the config flow go to ViewModelErrorHandler, while the tunnel name flow
        // above has no catch.
        configChanges.catch(ViewModelErrorHandler(this, null, 1)).flowOn(Dispatchers.Main).launchIn(viewModelScope)

    }

    /**
     * Parsing and list building run on Dispatchers.IO. The controller map is then cleared and
     * refilled, so tunnels absent from the new peers disappear from it.
     */
    suspend fun refreshTunnels() {
        val peers = FirebaseRemoteConfig.getInstance().getString("peers")
        val parsed = withContext(Dispatchers.IO, TunnelConfigLambda(remoteConfig.tunnelParser, peers, null) as suspend CoroutineScope.() -> List<RemoteTunnelConfig>)
        val tunnels = withContext(Dispatchers.IO, TunnelListBuilder(parsed, analyticsReporter, null) as suspend CoroutineScope.() -> List<VpnTunnel>)
        val defaultTunnels = tunnels.filter { it.isDefault }
        // Picked at random among the default tunnels, or null if none is default.
        val recommendedTunnel = defaultTunnels.randomOrNull()

        tunnelController.tunnels.clear()
        tunnels.forEach { tunnel ->
            tunnel.ownerRef = WeakReference(tunnelController.managerHolder)
            tunnelController.tunnels[tunnel.name] = tunnel
        }
        loadState = LoadingState.LOADED

        // If the store holds "de" but the new list lacks it, selectedName becomes null.
        val selectedTunnel = tunnelStore.tunnelFlow.first() as String?
        val selectedExists = tunnels.find { it.name == selectedTunnel }
        // a stored name that no longer matches a tunnel counts as no selection
        val selectedName = if (selectedExists != null) selectedTunnel else null
        val currentTunnelName = (tunnelController.getConfig() as VpnTunnel?)?.name

        // A running tunnel that differs from the selection is saved as the selection; for example,
        // running "us" with stored "de" saves "us". Otherwise, with no valid selection, a random
        // default tunnel is saved. In any remaining case the list is republished for the current
        // selection.
        if (currentTunnelName != null && currentTunnelName != selectedName) {
            // Falls back to the raw name when the running tunnel is not in the rebuilt map.
            val displayName = (tunnelController.tunnels[currentTunnelName] as VpnTunnel?)?.displayName ?: currentTunnelName
            tunnelStore.saveLastTunnel(currentTunnelName, displayName)
        }else if (selectedName == null && recommendedTunnel != null) {
            tunnelStore.saveLastTunnel(recommendedTunnel.name, recommendedTunnel.displayName)
        }
        else {
            setSelectedTunnel(selectedName)
        }
    }

    /**
     * Sends two events in order: first the full list with its switch states, then the selected
     * item.
     */
    public suspend fun setSelectedTunnel(name: String?) {
        // Only the tunnel whose name equals name is ON; a null or unknown name leaves every
        // tunnel OFF.
        sendEvent(
            TunnelListState(
                tunnelController.tunnels.values.toList().map { tunnel -> tunnel as VpnTunnel
                    TunnelItem(
                        tunnel,
                        if (tunnel.name == name) TunnelSwitchState.ON else TunnelSwitchState.OFF
                    )
                })
        )
        // Null when name is null or not in the map, which clears the separate selected item.
        val selectedItem = if(name == null) null else tunnelController.tunnels[name] as VpnTunnel?
        sendEvent(SelectedTunnelState(selectedItem?.let { TunnelItem(it, TunnelSwitchState.HIDDEN) }))
    }
}
