package app.tunnel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * DataStore edit body that writes the last tunnel's key and display value.
 */
public final class StringPrefsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final TunnelStore store;
    public final String key;
    public final String value;

    public StringPrefsSaver(TunnelStore tunnelStore, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.store = tunnelStore;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StringPrefsSaver stringPrefsSaver = new StringPrefsSaver(this.store, this.key, this.value, continuation);
        stringPrefsSaver.preferences = value;
        return stringPrefsSaver;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The body runs directly, and Unit is always returned, never a suspension marker.
        StringPrefsSaver saver = (StringPrefsSaver) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        TunnelStore tunnelStore = this.store;
        // Both entries are written by the same body, so they are always set as a pair.
        mutablePreferences.set(tunnelStore.lastTunnelKey, this.key);
        mutablePreferences.set(tunnelStore.lastTunnelDisplayKey, this.value);
        return Unit.INSTANCE;
    }
}
