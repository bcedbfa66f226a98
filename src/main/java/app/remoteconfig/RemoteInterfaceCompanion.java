package app.remoteconfig;

/**
 * Stateless holder giving access to the shared RemoteInterfaceSerializer instance.
 */
public final class RemoteInterfaceCompanion {
    private RemoteInterfaceCompanion() {
    }

    public RemoteInterfaceCompanion(hg.e_2 constructorMarker) {
        this();
    }

    public final ch.b_2 serializer() {
        return RemoteInterfaceSerializer.INSTANCE;
    }
}
