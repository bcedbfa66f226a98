/*
 * Runs as the edit block of TunnelStore.saveLastTunnel. create copies the store and both strings
 * into a new instance and attaches the MutablePreferences being edited, and invoke runs that
 * instance immediately and returns Unit.
 */
package app.tunnel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * DataStore edit body that writes the last tunnel's name and display name.
 */
public final class StringPrefsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final TunnelStore store;
    public final String name;
    public final String displayName;

    public StringPrefsSaver(TunnelStore tunnelStore, String name, String displayName, Continuation continuation) {
        super(2, continuation);
        this.store = tunnelStore;
        this.name = name;
        this.displayName = displayName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StringPrefsSaver stringPrefsSaver = new StringPrefsSaver(this.store, this.name, this.displayName, continuation);
        // Without this binding, invokeSuspend would call set on a null field.
        stringPrefsSaver.preferences = value;
        return stringPrefsSaver;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        StringPrefsSaver saver = (StringPrefsSaver) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is ignored and Unit is returned directly.
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        TunnelStore tunnelStore = this.store;
        // Both keys are written inside one DataStore edit, so they commit together and a reader
        // never sees a new name paired with an old display name.
        mutablePreferences.set(tunnelStore.lastTunnelKey, this.name);
        mutablePreferences.set(tunnelStore.lastTunnelDisplayKey, this.displayName);
        return Unit.INSTANCE;
    }
}
