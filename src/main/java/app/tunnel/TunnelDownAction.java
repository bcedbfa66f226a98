/*
 * Serves as the coroutine body that TunnelManager.stopTunnel runs on the IO dispatcher to bring
 * one tunnel down. invoke creates a copy for the scope and runs it. The body does not suspend and
 * returns whatever GoBackend.setState returns.
 */
package app.tunnel;

import kotlin.ResultKt;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TunnelDownAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TunnelManager manager;
    public final Tunnel tunnel;

    public TunnelDownAction(TunnelManager tunnelManager, Tunnel tunnel, Continuation continuation) {
        super(2, continuation);
        this.manager = tunnelManager;
        this.tunnel = tunnel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TunnelDownAction(this.manager, this.tunnel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TunnelDownAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The backend is cast to GoBackend, so any other Backend type makes this throw
        // ClassCastException. A null config is passed together with the DOWN state.
        return ((GoBackend) this.manager.getBackend()).setState(this.tunnel, Tunnel.State.DOWN, null);
    }
}
