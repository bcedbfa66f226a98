/*
 * Owns the WireGuard backend and the state shared by tunnel coroutines: pendingTunnel, the
 * accumulated statistics and a state flow. The backend is built lazily on the first getBackend
 * call. getConfig reads the backend's current tunnel through a reflected field, and stopTunnel
 * moves the DOWN request onto the IO dispatcher. TunnelUpAction clears pendingTunnel, and
 * StatisticsFetcher reads statistics from here.
 */
package app.tunnel;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.core.TaggedLambda;
import app.core2.ServiceFactory;
import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.Tunnel;
import concurrency.ApplicationScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import fenlevex.VpnStatistics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TunnelManager {
    public final ApplicationScope applicationScope;
    public final AtomicReference pendingTunnel;
    public final Lazy backend;
    public final Lazy currentTunnelField;
    public final Context context;
    public final ManagerHolder managerHolder;
    public final LinkedHashMap tunnels;
    public final MutableStateFlow<Integer> tunnelStateFlow;
    public volatile VpnStatistics statistics;
    public final MutableStateFlow<Integer> stateFlow;
    public androidx.activity.result.ActivityResultLauncher vpnPermissionLauncher;

    public TunnelManager(Context context, ApplicationScope applicationScope) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        this.context = context;
        this.applicationScope = applicationScope;
        // LazyKt.lazy defaults to synchronized mode, so concurrent first calls still build only
        // one backend.
        this.backend = LazyKt.lazy(new TaggedLambda(this, 8));
        // The Field is resolved once and reused by every getConfig call.
        this.currentTunnelField = LazyKt.lazy(ServiceFactory.CURRENT_TUNNEL_FIELD);
        this.tunnels = new LinkedHashMap<>();
        this.pendingTunnel = new AtomicReference<>();
        // Starting at EMPTY makes StatisticsFetcher return fresh numbers unchanged until other
        // statistics are stored here.
        this.statistics = VpnStatistics.EMPTY;
        MutableStateFlow<Integer> mutableStateFlow = StateFlowKt.MutableStateFlow(0);
        this.stateFlow = mutableStateFlow;
        // Both names point to one MutableStateFlow that starts at 0, so a value set through either
        // is seen through the other.
        this.tunnelStateFlow = mutableStateFlow;
        this.managerHolder = new ManagerHolder(this);
    }

    public final Backend getBackend() {
        return (Backend) this.backend.getValue();
    }

    // Reads the current tunnel from the backend through reflection.
    public final Tunnel getConfig() {
        try {
            // A null or non-Tunnel field value yields null. Reflection failures escape unchecked
            // through rethrow.
            Object value = ((Field) this.currentTunnelField.getValue()).get(getBackend());
            return value instanceof Tunnel ? (Tunnel) value : null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final Object stopTunnel(Tunnel tunnel, Continuation continuation) {
        // Returns COROUTINE_SUSPENDED when withContext suspends. Otherwise the state returned by
        // setState is dropped and Unit is returned.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new TunnelDownAction(this, tunnel, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable leaves unchanged, checked ones
        // included. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
