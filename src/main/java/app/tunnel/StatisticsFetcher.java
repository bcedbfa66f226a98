/*
 * Builds a traffic snapshot for the manager's current tunnel and folds in the statistics the
 * manager already holds. It reads the tunnel through TunnelManager.getConfig, sums sent and
 * received bytes over every peer the GoBackend reports, and measures duration from the tunnel's
 * upSince. The body never suspends, so invoke returns the VpnStatistics itself.
 */
package app.tunnel;

import kotlin.ResultKt;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Statistics;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.crypto.Key;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import fenlevex.VpnStatistics;
import fenlevex.VpnStatisticsCompanion;
import fenlevex.VpnTunnel;

public final class StatisticsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TunnelManager manager;

    public StatisticsFetcher(TunnelManager tunnelManager, Continuation continuation) {
        super(2, continuation);
        this.manager = tunnelManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StatisticsFetcher(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StatisticsFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        VpnStatistics statistics;
        ResultKt.throwOnFailure(result);
        Tunnel tunnel = this.manager.getConfig();
        if (tunnel != null) {
            Statistics stats = ((GoBackend) this.manager.getBackend()).getStatistics(tunnel);
            // Only a VpnTunnel carries a connection start; any other tunnel uses a start of 0.
            VpnTunnel vpnTunnel = tunnel instanceof VpnTunnel ? (VpnTunnel) tunnel : null;
            long connectedAt = vpnTunnel != null ? vpnTunnel.upSince : 0L;
            // tx and rx are summed over the same peer set. For example, two peers that sent 100
            // and 250 bytes give a tx of 350.
            long tx = 0L;
            for (Key peer : stats.peers()) {
                tx += stats.peer(peer).txBytes();
            }
            long rx = 0L;
            for (Key peer : stats.peers()) {
                rx += stats.peer(peer).rxBytes();
            }
            // Duration is now minus connectedAt. For example, an upSince of 1000 and a current
            // time of 61000 give 60000 ms.
            statistics = new VpnStatistics(tx, rx, System.currentTimeMillis() - connectedAt);
        } else {
            // With no current tunnel the fresh value is EMPTY, so only the held statistics can
            // reach the result.
            statistics = VpnStatistics.EMPTY;
        }
        TunnelManager tunnelManager = this.manager;
        // The volatile field is read once, so both checks and the sum use one snapshot even if
        // another thread replaces it meanwhile.
        VpnStatistics vpnStatistics = tunnelManager.statistics;
        Intrinsics.checkNotNullParameter(vpnStatistics, "s");
        VpnStatistics empty = VpnStatistics.EMPTY;
        // Adds the statistics saved earlier to the current ones.
        if (!Intrinsics.areEqual(vpnStatistics, empty)) {
            // There are three cases. If the held value is EMPTY, the fresh value is returned
            // unchanged. If the fresh value is EMPTY, the held value is returned. Otherwise the
            // fields are added, so a fresh tx of 350 plus a held tx of 150 gives 500.
            if (Intrinsics.areEqual(statistics, empty)) {
                statistics = vpnStatistics;
            } else {
                statistics = new VpnStatistics(statistics.tx + vpnStatistics.tx, statistics.rx + vpnStatistics.rx, statistics.duration + vpnStatistics.duration);
            }
        }
        return statistics;
    }
}
