/*
 * Immutable record of tx, rx and duration values, serialized by VpnStatisticsSerializer through
 * the companion. The four-argument constructor is the serializer's entry point and rejects input
 * that lacks a field. equals, hashCode and toString all use the three values.
 */
package fenlevex;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core2.ServiceFactory;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class VpnStatistics {
    public static final VpnStatisticsCompanion Companion = new VpnStatisticsCompanion();
    /**
     * Shared all-zero instance; it equals any record whose three fields are zero.
     */
    public static final VpnStatistics EMPTY = new VpnStatistics(0L, 0L, 0L);
    public static final Lazy JSON = LazyKt.lazy(ServiceFactory.STATISTICS_JSON);
    public final long duration;
    public final long rx;
    public final long tx;

    /**
     * Arguments run tx, rx, duration, the reverse of the field declarations, so positional calls
     * must follow this order.
     */
    public VpnStatistics(long tx, long rx, long duration) {
        this.tx = tx;
        this.rx = rx;
        this.duration = duration;
    }

    /**
     * seenMask bit 1 marks tx, 2 marks rx and 4 marks duration. For example, mask 3 (no duration)
     * fails the check and throws.
     */
    public VpnStatistics(int seenMask, long tx, long rx, long duration) {
        // All three fields are required
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, VpnStatisticsSerializer.$$serialDesc);
            throw null;
        }
        this.tx = tx;
        this.rx = rx;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpnStatistics)) {
            return false;
        }
        VpnStatistics vpnStatistics = (VpnStatistics) other;
        return this.tx == vpnStatistics.tx && this.rx == vpnStatistics.rx && this.duration == vpnStatistics.duration;
    }

    @Override
    public int hashCode() {
        // Computes (tx*31 + rx)*31 + duration over Long.hashCode values, using the same fields as
        // equals.
        return Long.hashCode(this.duration) + ((Long.hashCode(this.rx) + (Long.hashCode(this.tx) * 31)) * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("VpnStatistics(tx=").append(this.tx)
                .append(", rx=").append(this.rx).append(", duration=").append(this.duration).append(")").toString();
    }
}
