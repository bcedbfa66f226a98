/*
 * A preference edit block that stores its string under store.activeKey, or deletes that key when
 * the string is null. create makes a copy that holds the same value and store but is bound to the
 * MutablePreferences being edited and to the given completion. invokeSuspend then applies that
 * single change on the copy.
 */
package app.qiwi.payment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

public final class SetOrRemoveStringEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    public Object prefs;  // container for data mutations
    public final SubscriptionStore store;

    public SetOrRemoveStringEffect(String value, SubscriptionStore store, Continuation completion) {
        super(2, completion);
        this.value = value;
        this.store = store;
    }

    @Override
    public final Continuation create(Object prefs, Continuation completion) {
        // Only prefs and the completion differ between this instance and the copy, so the
        // constructed instance acts as a template and the copy is the one that writes.
        SetOrRemoveStringEffect fx = new SetOrRemoveStringEffect(value, store, completion);
        fx.prefs = prefs;
        return fx;
    }

    /**
     * Runs j at once on the new instance and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object invoker, Object value) {
        SetOrRemoveStringEffect fx = (SetOrRemoveStringEffect) create((MutablePreferences) invoker, (Continuation) value);

        Object effect = Unit.INSTANCE;
        fx.invokeSuspend(effect);
        return effect;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        ResultKt.throwOnFailure(a);

        MutablePreferences prefs = (MutablePreferences) this.prefs;
        SubscriptionStore store = this.store;

        // For example, "abc" leaves activeKey holding "abc", while null leaves the key absent, so
        // reading it afterwards gives null.
        String s = this.value;
        if (s != null) prefs.set(store.activeKey, s);  // set on the prefs
        else prefs.remove(store.activeKey);

        return Unit.INSTANCE;
    }
}
