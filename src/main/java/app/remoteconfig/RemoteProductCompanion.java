/*
 * Companion that hands out the shared RemoteProductSerializer instance; its public constructor
 * takes a marker and just runs the private one.
 */
package app.remoteconfig;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteProductCompanion {
    private RemoteProductCompanion() {
    }

    public RemoteProductCompanion(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return RemoteProductSerializer.INSTANCE;
    }
}
