package app.codec.flow;

import com.google.android.gms.internal.measurement.o0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that passes the provider's dataStore and key to the receiver's d.
 */
public final class SaveEntryContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final DeviceIdProvider owner;
    public final String key;

    public SaveEntryContinuation(DeviceIdProvider deviceIdProvider, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = deviceIdProvider;
        this.key = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh copy, and the receiver is stored in scope for invokeSuspend to
        // read.
        SaveEntryContinuation continuation2 = new SaveEntryContinuation(this.owner, this.key, continuation);
        continuation2.scope = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveEntryContinuation continuation = (SaveEntryContinuation) create((y0.a_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so invoke always returns Unit directly.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o0_2.B(obj);
        ((y0.a_2) this.scope).d(this.owner.dataStore, this.key);
        return Unit.INSTANCE;
    }
}
