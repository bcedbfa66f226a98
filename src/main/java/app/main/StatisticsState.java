package app.main;

import app.checks.Checks;
import fenlevex.VpnStatistics;

/**
 * Wraps traffic statistics. A null value is rejected at construction.
 */
public final class StatisticsState {
    public final VpnStatistics statistics;

    public StatisticsState(VpnStatistics vpnStatistics) {
        Checks.checkParameterNotNull(vpnStatistics, "statistics");
        this.statistics = vpnStatistics;
    }
}
