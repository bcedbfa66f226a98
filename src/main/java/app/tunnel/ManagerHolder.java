/*
 * Keeps a reference back to the TunnelManager that creates it in its own constructor.
 */
package app.tunnel;

public final class ManagerHolder {
    public final TunnelManager manager;

    public ManagerHolder(TunnelManager tunnelManager) {
        this.manager = tunnelManager;
    }
}
