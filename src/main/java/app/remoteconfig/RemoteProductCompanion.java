package app.remoteconfig;

/**
 * Stateless holder giving access to the shared RemoteProductSerializer instance.
 */
public final class RemoteProductCompanion {
    private RemoteProductCompanion() {
    }

    public RemoteProductCompanion(hg.e_2 constructorMarker) {
        this();
    }

    public final ch.b_2 serializer() {
        return RemoteProductSerializer.INSTANCE;
    }
}
