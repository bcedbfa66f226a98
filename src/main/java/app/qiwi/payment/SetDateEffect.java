/*
 * A preference edit block that writes its date, boxed as a Long, under store.checkKey.
 * SubscriptionStore.saveDate builds one with a null completion and passes it to
 * PreferencesKt.edit. create makes a copy bound to the MutablePreferences being edited, and invoke
 * runs that copy's invokeSuspend at once.
 */
package app.qiwi.payment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

public final class SetDateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final SubscriptionStore store;
    public final long date;

    public SetDateEffect(SubscriptionStore store, long date, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.date = date;
    }

    @Override
    public final Continuation create(Object prefs, Continuation completion) {
        SetDateEffect fx = new SetDateEffect(store, date, completion);
        fx.prefs = prefs;
        return fx;
    }

    @Override
    public final Object invoke(Object zone, Object event) {
        SetDateEffect fx = (SetDateEffect) create((MutablePreferences) zone, (Continuation) event);
        Object result = Unit.INSTANCE;

        fx.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        // Rethrows when a carries a failure result, before any write happens.
        ResultKt.throwOnFailure(a);

        MutablePreferences prefs = (MutablePreferences) this.prefs;

        // A later edit with another date overwrites the earlier value under the same key.
        prefs.set(store.checkKey, Long.valueOf(date));

        return Unit.INSTANCE;
    }
}
