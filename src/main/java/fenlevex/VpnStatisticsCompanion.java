/*
 * Exposes VpnStatisticsSerializer.INSTANCE as the serializer for VpnStatistics.
 */
package fenlevex;

import kotlinx.serialization.KSerializer;

public final class VpnStatisticsCompanion {
    public final KSerializer serializer() {
        return VpnStatisticsSerializer.INSTANCE;
    }
}
