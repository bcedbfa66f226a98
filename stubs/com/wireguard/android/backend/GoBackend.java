// Stand-in for the WireGuard tunnel library's GoBackend, which drives the wireguard-go device
// through Android's VpnService. No device runs here: this backend records the state of each
// tunnel, tells the tunnel of each change, and reports zero traffic for each peer.
package com.wireguard.android.backend;

import android.content.Context;
import com.wireguard.config.Config;
import com.wireguard.config.Peer;
import java.util.Collections;
import java.util.Set;

public final class GoBackend implements Backend {
    /** The tunnel that is up, or null. */
    private Tunnel currentTunnel;
    private Config currentConfig;

    /**
     * The context is ignored here, whereas the library's GoBackend keeps it and uses it to load
     * its native wireguard-go library.
     */
    public GoBackend(Context context) {
    }

    public synchronized Set<String> getRunningTunnelNames() {
        return currentTunnel == null ? Collections.emptySet() : Collections.singleton(currentTunnel.getName());
    }

    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return tunnel == currentTunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    @Override
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        Tunnel.State original = getState(tunnel);
        if (state == Tunnel.State.TOGGLE) state = original == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        if (state == original && (state == Tunnel.State.DOWN || config == currentConfig)) return original;
        if (state == Tunnel.State.UP) {
            if (config == null) throw new IllegalArgumentException("Bringing a tunnel up needs its config");
            // One tunnel runs at a time: another running tunnel goes down first.
            if (currentTunnel != null && currentTunnel != tunnel) {
                Tunnel previous = currentTunnel;
                currentTunnel = null;
                previous.onStateChange(Tunnel.State.DOWN);
            }
            currentTunnel = tunnel;
            currentConfig = config;
        } else {
            currentTunnel = null;
            currentConfig = null;
        }
        tunnel.onStateChange(state);
        return state;
    }

    @Override
    public synchronized Statistics getStatistics(Tunnel tunnel) {
        Statistics statistics = new Statistics();
        if (tunnel == currentTunnel && currentConfig != null) {
            for (Peer peer : currentConfig.getPeers()) statistics.add(peer.getPublicKey(), 0, 0);
        }
        return statistics;
    }

    /** The platform service that holds the VPN interface while a tunnel is up. */
    public static class VpnService extends android.net.VpnService {
    }
}
