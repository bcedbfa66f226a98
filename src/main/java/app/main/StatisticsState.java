/*
 * Wraps one VPN statistics snapshot for the status screen's render step.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import fenlevex.VpnStatistics;

public final class StatisticsState {
    public final VpnStatistics statistics;

    public StatisticsState(VpnStatistics vpnStatistics) {
        // Throws at once on null statistics.
        Intrinsics.checkNotNullParameter(vpnStatistics, "statistics");
        this.statistics = vpnStatistics;
    }
}
