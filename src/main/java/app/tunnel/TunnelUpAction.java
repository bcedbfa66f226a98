/*
 * Brings a VpnTunnel up on the GoBackend. It clears the manager's pendingTunnel, then uses the
 * tunnel's own Config unless the tunnel has a RemoteInterface. In that case it builds a new Config
 * from one randomly picked address-and-key entry. The body does not suspend and returns the result
 * of setState, and every throwable leaves through rethrow unchanged.
 */
package app.tunnel;

import kotlin.ResultKt;
import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;
import com.wireguard.config.InetNetwork;
import com.wireguard.config.Interface;
import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyPair;
import com.wireguard.config.BadConfigException;
import com.wireguard.crypto.KeyFormatException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.XorWowRandom;
import kotlinx.coroutines.CoroutineScope;
import fenlevex.VpnTunnel;
import app.remoteconfig.RemoteInterface;

public final class TunnelUpAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TunnelManager manager;
    public final VpnTunnel tunnel;

    public TunnelUpAction(TunnelManager tunnelManager, VpnTunnel vpnTunnel, Continuation continuation) {
        super(2, continuation);
        this.manager = tunnelManager;
        this.tunnel = vpnTunnel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TunnelUpAction(this.manager, this.tunnel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TunnelUpAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            TunnelManager tunnelManager = this.manager;
            // The manager's pending tunnel is cleared before the backend call.
            tunnelManager.pendingTunnel.set(null);
            Backend backend = tunnelManager.getBackend();
            Tunnel.State tunnelState = Tunnel.State.UP;
            VpnTunnel vpnTunnel = this.tunnel;
            Intrinsics.checkNotNullParameter(vpnTunnel, "<this>");
            Config config = vpnTunnel.config;
            RemoteInterface remoteInterface = vpnTunnel.remoteInterface;
            // With no RemoteInterface, the tunnel's own Config goes to setState as it is.
            if (remoteInterface != null) {
                // Picks a random key entry and builds a config for its address.
                List entries = CollectionsKt.toList((Iterable) remoteInterface.getKeys().entrySet());
                long currentTimeMillis = System.currentTimeMillis();
                // The generator is seeded with the low and high 32 bits of the current time, so
                // two calls in the same millisecond pick the same entry.
                Map.Entry entry = (Map.Entry) entries.get(new XorWowRandom((int) currentTimeMillis,
                        (int) (currentTimeMillis >> 32)).nextInt(entries.size()));
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                Config.Builder configBuilder = new Config.Builder();
                Interface.Builder interfaceBuilder = new Interface.Builder();
                // Only DNS search domains, DNS servers and peers are taken from the base Config.
                // The new interface gets the chosen address and key pair instead.
                Collection collection = config.getInterface().getDnsSearchDomains();
                interfaceBuilder.addDnsSearchDomains(collection);
                Collection collection2 = config.getInterface().getDnsServers();
                interfaceBuilder.addDnsServers(collection2);
                InetNetwork address = InetNetwork.parse(remoteInterface.getAddressPrefix() + "." + key + "/32");
                interfaceBuilder.addAddress(address);
                try {
                    // The entry value is read as a base64 private key, and KeyPair derives the
                    // matching public key from it.
                    interfaceBuilder.setKeyPair(new KeyPair(Key.fromBase64(value)));
                } catch (KeyFormatException e) {
                    // A bad key surfaces as BadConfigException, which the outer catch passes on
                    // unchanged.
                    throw new BadConfigException(e);
                }
                Collection collection3 = config.getPeers();
                configBuilder.addPeers(collection3);
                configBuilder.setInterface(interfaceBuilder.build());
                config = configBuilder.build();
            }
            // setState receives the original VpnTunnel together with either its own config or the
            // rebuilt one. The backend is cast to GoBackend here.
            return ((GoBackend) backend).setState(vpnTunnel, tunnelState, config);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
