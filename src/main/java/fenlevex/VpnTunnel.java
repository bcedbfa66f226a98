/*
 * WireGuard backend Tunnel that carries one server's name, display data, Config and remote
 * interface, and tracks the state the backend reports. onStateChange stores the new state in
 * stateRef and stamps upSince when the tunnel comes up. If an owning ManagerHolder is still
 * reachable through ownerRef, it also bumps that manager's state counter. toString reads the
 * current state from stateRef.
 */
package fenlevex;

import android.util.Log;

import app.remoteconfig.RemoteInterface;

import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import app.tunnel.ManagerHolder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public final class VpnTunnel implements Tunnel {
    public final boolean isFree;
    public final boolean isNew;
    public final boolean isDefault;
    public final String name;
    /**
     * Weak, so a tunnel does not keep its owner alive. It is null until assigned from outside this
     * class, and volatile so onStateChange sees the latest assignment.
     */
    public volatile WeakReference<ManagerHolder> ownerRef;
    public final AtomicReference<Tunnel.State> stateRef;
    public final Config config;
    /**
     * Set only on UP and never cleared, so after DOWN it still holds the last time the tunnel came
     * up. It is 0 if the tunnel never did.
     */
    public long upSince;
    public final String displayName;
    public final String countryCode;
    public final RemoteInterface remoteInterface;

    public VpnTunnel(String name, String displayName, String countryCode, Config config,
            boolean isFree, boolean isNew, boolean isDefault, RemoteInterface remoteInterface) {
        this.name = name;
        this.displayName = displayName;
        this.countryCode = countryCode;
        this.config = config;
        this.isFree = isFree;
        this.isNew = isNew;
        this.isDefault = isDefault;
        this.remoteInterface = remoteInterface;
        // Each tunnel starts DOWN until the backend calls onStateChange.
        this.stateRef = new AtomicReference<>(Tunnel.State.DOWN);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public final void onStateChange(Tunnel.State newState) {
        Log.d("VpnTunnel", "'" + this.name + "': onStateChange: " + newState);
        this.stateRef.set(newState);
        if (newState == Tunnel.State.UP) {
            this.upSince = System.currentTimeMillis();
        }
        WeakReference<ManagerHolder> weakReference = this.ownerRef;
        // A null reference or a collected owner skips the notification; the state is still stored
        // above.
        ManagerHolder managerHolder = weakReference != null ? weakReference.get() : null;
        if (managerHolder != null) {
            // Posts only a change count; listeners must read stateRef to learn the actual state.
            managerHolder.manager.stateFlow.setValue(managerHolder.manager.stateFlow.getValue() + 1);
        }
    }

    @Override
    public String toString() {
        // State is read once, so the string shows one consistent value.
        Tunnel.State state = this.stateRef.get();
        StringBuilder sb2 = new StringBuilder("VpnTunnel(name='");
        sb2.append(this.name);
        sb2.append("', state=");
        sb2.append(state);
        sb2.append(")");
        return sb2.toString();
    }
}
