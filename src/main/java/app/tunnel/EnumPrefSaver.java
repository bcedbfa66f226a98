/*
 * Serves as the DataStore edit body for TunnelStore.saveStopReason and stores the given
 * SubscriptionStatus under stopReasonKey as its enum constant name. create makes a fresh instance
 * bound to the MutablePreferences being edited, and invoke runs that instance at once.
 */
package app.tunnel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import fenlevex.SubscriptionStatus;

public final class EnumPrefSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final TunnelStore store;
    public final SubscriptionStatus state;

    public EnumPrefSaver(TunnelStore tunnelStore, SubscriptionStatus subscriptionStatus, Continuation continuation) {
        super(2, continuation);
        this.store = tunnelStore;
        this.state = subscriptionStatus;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EnumPrefSaver enumPrefSaver = new EnumPrefSaver(this.store, this.state, continuation);
        // invokeSuspend casts this field to MutablePreferences, so the body must run on an
        // instance made by create, not on the template built by saveStopReason.
        enumPrefSaver.preferences = value;
        return enumPrefSaver;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        EnumPrefSaver saver = (EnumPrefSaver) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned straight
        // away.
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(this.store.stopReasonKey, this.state.name());
        return Unit.INSTANCE;
    }
}
