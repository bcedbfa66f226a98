/*
 * A preference edit block used by SubscriptionStore.savePendingId: it writes its id under
 * store.pendingKey, or removes that key when the id is null. create copies value and store into a
 * new instance bound to the MutablePreferences being edited. invokeSuspend then performs the one
 * change on that copy.
 */
package app.qiwi.payment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

public final class SetPendingIdEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    public Object prefs;
    public final SubscriptionStore store;

    public SetPendingIdEffect(String value, SubscriptionStore store, Continuation completion) {
        super(2, completion);
        this.value = value;
        this.store = store;
    }

    @Override
    public final Continuation create(Object prefs, Continuation completion) {
        SetPendingIdEffect fxiedEffect = new SetPendingIdEffect(value, store, completion);
        fxiedEffect.prefs = prefs;

        return fxiedEffect;
    }

    /**
     * invoke never suspends on its own: it builds a copy through e, runs j at once, and returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object d, Object value) {
        SetPendingIdEffect effect = (SetPendingIdEffect) create((MutablePreferences) d, (Continuation) value);

        Object result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }


    @Override
    public final Object invokeSuspend(Object a) {
        ResultKt.throwOnFailure(a);
        // prefs is set only by create, so invokeSuspend on an instance made with the constructor
        // alone would fail with a NullPointerException at the first set or remove.
        MutablePreferences prefs = (MutablePreferences) this.prefs;


        String s = this.value;

        // For example, an id "p1" leaves "p1" under pendingKey, and a later null id deletes it.
        if (s != null) {
            prefs.set(store.pendingKey, s);
        } else {
            // a null id removes the stored value
            prefs.remove(store.pendingKey);
        }
        return Unit.INSTANCE;
    }
}
