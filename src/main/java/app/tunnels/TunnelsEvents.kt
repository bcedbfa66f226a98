/*
 * Defines the types that the tunnel view model and its sheet exchange: rows, click actions, states
 * to render and a one-off switch event.
 */
package app.tunnels

import fenlevex.VpnTunnel

/** A row of the tunnel list: the tunnel and whether it is the chosen one. */
class TunnelItem(val tunnel: VpnTunnel, val state: TunnelSwitchState)

/**
 * SimpleBinder checks the radio for ON, leaves it unchecked for OFF, and hides it for HIDDEN.
 */
enum class TunnelSwitchState { ON, OFF, HIDDEN }

/** Where the tunnel list stands: loading, loaded, or failed to load. */
enum class LoadingState { LOADING, LOADED, FAILED }

/** What a row click asks for. */
interface Action

class SelectTunnelAction(val tunnel: VpnTunnel) : Action

/** The list to show. */
class TunnelListState(val items: List<TunnelItem>)

/** The chosen tunnel, shown apart from the list; null clears it. */
class SelectedTunnelState(val item: TunnelItem?)

/** Another tunnel was chosen: the sheet closes. */
object TunnelSwitchedEvent
