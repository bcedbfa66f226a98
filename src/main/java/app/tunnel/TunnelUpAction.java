package app.tunnel;

import com.google.android.gms.internal.measurement.o0_2;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.config.BadConfigException;
import com.wireguard.crypto.KeyFormatException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.XorWowRandom;
import kotlinx.coroutines.CoroutineScope;
import fenlevex.VpnTunnel;
import app.remoteconfig.RemoteInterface;

/**
 * Coroutine body that brings a tunnel UP through the backend, first rebuilding its config when the
 * tunnel has a remote interface.
 */
public final class TunnelUpAction extends SuspendLambda implements Function2 {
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
            o0_2.B(result);
            TunnelManager tunnelManager = this.manager;
            // The manager's active config is cleared before the backend call.
            tunnelManager.activeConfig.set(null);
            ee.a_2 backend = tunnelManager.getBackend();
            ee.c_2 tunnelState = ee.c_2.UP;
            VpnTunnel vpnTunnel = this.tunnel;
            Intrinsics.checkNotNullParameter(vpnTunnel, "<this>");
            fe.b_2 config = vpnTunnel.config;
            RemoteInterface remoteInterface = vpnTunnel.remoteInterface;
            // Without a remote interface the tunnel's own config is passed on unchanged.
            if (remoteInterface != null) {
                // Picks a random key entry and builds a config for its address.
                List entries = xf.l_2.e0((Iterable) remoteInterface.getKeys().entrySet());
                // The seed uses both halves of the current time. nextInt throws if the key map is
                // empty.
                long currentTimeMillis = System.currentTimeMillis();
                Map.Entry entry = (Map.Entry) entries.get(new XorWowRandom((int) currentTimeMillis,
                        (int) (currentTimeMillis >> 32)).nextInt(entries.size()));
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                vd.p0_2 configBuilder = new vd.p0_2(9);
                android.support.v4.media.d_2 interfaceBuilder = new android.support.v4.media.d_2(11);
                // Two collections are carried over from the original interface. The address set
                // gets only the new address.
                Collection collection = (Collection) config.a.c;
                ((Set) interfaceBuilder.e).addAll(collection);
                Collection collection2 = (Collection) config.a.b;
                ((Set) interfaceBuilder.d).addAll(collection2);
                fe.e_2 address = fe.e_2.a(remoteInterface.getAddressPrefix() + "." + key + "/32");
                ((Set) interfaceBuilder.c).add(address);
                try {
                    // A malformed key value surfaces as BadConfigException, not
                    // KeyFormatException.
                    interfaceBuilder.h = new ge.c_2(ge.b_2.c(value));
                } catch (KeyFormatException e) {
                    throw new BadConfigException(e);
                }
                // The original config's other collection is copied unchanged into the new builder.
                Collection collection3 = (Collection) config.b;
                ((ArrayList) configBuilder.d).addAll(collection3);
                configBuilder.e = interfaceBuilder.b();
                config = new fe.b_2(configBuilder);
            }
            return ((GoBackend) backend).c(tunnelState, vpnTunnel, config);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
