package brilalio;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

/**
 * Sets the first_time flag to false.
 */
public final class UnconfirmedFlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SessionStore store;

    public UnconfirmedFlagWriter(SessionStore sessionStore, Continuation completion) {
        super(2, completion);
        this.store = sessionStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UnconfirmedFlagWriter unconfirmedFlagWriter = new UnconfirmedFlagWriter(this.store, completion);
        // e keeps the incoming preferences object so that j can write to it.
        unconfirmedFlagWriter.value = obj;
        return unconfirmedFlagWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnconfirmedFlagWriter unconfirmedFlagWriter = (UnconfirmedFlagWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The result of j is discarded, and the same fixed value is returned.
        unconfirmedFlagWriter.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(this.store.firstTimeFlag, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
