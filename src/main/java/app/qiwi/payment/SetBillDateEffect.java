package app.qiwi.payment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

/**
 * Stores date under billKey as a boxed Long. e and invoke follow the same copy-then-run pattern,
 * and j always returns Unit.INSTANCE.
 */
public final class SetBillDateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final SubscriptionStore store;
    public final long date;

    public SetBillDateEffect(SubscriptionStore store, long date, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.date = date;
    }

    /**
     * prefs must be attached here, since j casts it to MutablePreferences without a null check.
     */
    @Override
    public final Continuation create(Object prefs, Continuation completion) {
        SetBillDateEffect result = new SetBillDateEffect(store, date, completion);
        result.prefs = prefs;
        return result;
    }

    @Override
    public final Object invoke(Object invoker, Object invokee) {
        SetBillDateEffect effector = (SetBillDateEffect) create((MutablePreferences) invoker, (Continuation) invokee);
        Object result = Unit.INSTANCE;

        effector.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        ResultKt.throwOnFailure(a);
        MutablePreferences prefs = (MutablePreferences) this.prefs;

        prefs.set(store.billKey, Long.valueOf(date));
        return Unit.INSTANCE;
    }
}
