/*
 * Companion that hands out the shared RemoteInterfaceSerializer instance; its public constructor
 * takes a marker and just runs the private one.
 */
package app.remoteconfig;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteInterfaceCompanion {
    private RemoteInterfaceCompanion() {
    }

    public RemoteInterfaceCompanion(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return RemoteInterfaceSerializer.INSTANCE;
    }
}
