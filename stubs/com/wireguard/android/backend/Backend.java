// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves.
package com.wireguard.android.backend;

import com.wireguard.config.Config;

/** Brings tunnels up and down and reports their traffic. */
public interface Backend {
    Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception;

    Statistics getStatistics(Tunnel tunnel) throws Exception;
}
