package app.tunnel;

import com.google.android.gms.internal.measurement.o0_2;
import com.wireguard.android.backend.GoBackend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that asks the backend to take the given tunnel DOWN.
 */
public final class TunnelDownAction extends SuspendLambda implements Function2 {
    public final TunnelManager manager;
    public final ee.d_2 config;

    public TunnelDownAction(TunnelManager tunnelManager, ee.d_2 tunnel, Continuation continuation) {
        super(2, continuation);
        this.manager = tunnelManager;
        this.config = tunnel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TunnelDownAction(this.manager, this.config, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TunnelDownAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0_2.B(result);
        // A null config is passed for the DOWN transition, and the backend's result becomes the
        // coroutine result.
        return ((GoBackend) this.manager.getBackend()).c(ee.c_2.DOWN, this.config, null);
    }
}
