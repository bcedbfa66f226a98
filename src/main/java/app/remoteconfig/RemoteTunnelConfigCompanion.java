package app.remoteconfig;

/**
 * Stateless holder giving access to the shared RemoteTunnelConfigSerializer instance.
 */
public final class RemoteTunnelConfigCompanion {
    private RemoteTunnelConfigCompanion() {
    }

    public RemoteTunnelConfigCompanion(hg.e_2 constructorMarker) {
        this();
    }

    public final ch.b_2 serializer() {
        return RemoteTunnelConfigSerializer.INSTANCE;
    }
}
