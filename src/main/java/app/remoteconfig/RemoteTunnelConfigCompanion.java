/*
 * Companion that hands out the shared RemoteTunnelConfigSerializer instance; its public
 * constructor takes a marker and just runs the private one.
 */
package app.remoteconfig;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteTunnelConfigCompanion {
    private RemoteTunnelConfigCompanion() {
    }

    public RemoteTunnelConfigCompanion(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return RemoteTunnelConfigSerializer.INSTANCE;
    }
}
