package app.codec.flow;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Suspend block that stores the key under the provider's dataStore key in the receiver.
 */
public final class SaveEntryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DeviceIdProvider owner;
    public final String key;

    public SaveEntryContinuation(DeviceIdProvider deviceIdProvider, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = deviceIdProvider;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh copy, and the receiver is stored in scope for invokeSuspend to
        // read.
        SaveEntryContinuation continuation2 = new SaveEntryContinuation(this.owner, this.key, continuation);
        continuation2.scope = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveEntryContinuation continuation = (SaveEntryContinuation) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so invoke always returns Unit directly.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set(this.owner.getDataStore(), this.key);
        return Unit.INSTANCE;
    }
}
