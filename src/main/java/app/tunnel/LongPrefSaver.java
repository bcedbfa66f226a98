/*
 * Serves as a DataStore edit body that writes one long value under the store's startedKey. invoke
 * builds a copy through create with the MutablePreferences attached and runs it without
 * suspending.
 */
package app.tunnel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LongPrefSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final TunnelStore store;
    public final long value;

    public LongPrefSaver(TunnelStore tunnelStore, long value, Continuation continuation) {
        super(2, continuation);
        this.store = tunnelStore;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LongPrefSaver longPrefSaver = new LongPrefSaver(this.store, this.value, continuation);
        // The preferences must be attached here, because the template instance has none and its
        // invokeSuspend would call set on a null field.
        longPrefSaver.preferences = value;
        return longPrefSaver;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        LongPrefSaver saver = (LongPrefSaver) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, so throwOnFailure throws only if a failure result is
        // delivered by some other resume.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(this.store.startedKey, this.value);
        return Unit.INSTANCE;
    }
}
