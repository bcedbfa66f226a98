package fenlevex;

import serializers.Codec;

public final class VpnStatisticsCompanion {
    /**
     * Always returns the shared singleton instead of creating a new serializer.
     */
    public final Codec serializer() {
        return VpnStatisticsSerializer.INSTANCE;
    }
}
