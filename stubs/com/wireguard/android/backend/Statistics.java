// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves.
package com.wireguard.android.backend;

import com.wireguard.crypto.Key;
import java.util.LinkedHashMap;
import java.util.Map;

/** Traffic per peer of a tunnel. */
public final class Statistics {
    private final Map<Key, PeerStats> stats = new LinkedHashMap<>();

    void add(Key peer, long rx, long tx) {
        stats.put(peer, new PeerStats(rx, tx));
    }

    public Key[] peers() {
        return stats.keySet().toArray(new Key[0]);
    }

    public PeerStats peer(Key peer) {
        return stats.get(peer);
    }

    public long totalRx() {
        long rx = 0;
        for (PeerStats peer : stats.values()) rx += peer.rxBytes();
        return rx;
    }

    public long totalTx() {
        long tx = 0;
        for (PeerStats peer : stats.values()) tx += peer.txBytes();
        return tx;
    }

    public static final class PeerStats {
        private final long rxBytes;
        private final long txBytes;

        PeerStats(long rxBytes, long txBytes) {
            this.rxBytes = rxBytes;
            this.txBytes = txBytes;
        }

        public long rxBytes() {
            return rxBytes;
        }

        public long txBytes() {
            return txBytes;
        }
    }
}
