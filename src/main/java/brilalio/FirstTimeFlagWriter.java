/*
 * A suspending block for a preferences edit that clears the session store's first_time flag.
 * create binds the preferences to edit, and invokeSuspend writes false into them. Nothing in it
 * suspends, so the write is done by the time invoke returns.
 */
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
public final class FirstTimeFlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create runs; invokeSuspend casts it to MutablePreferences.
     */
    public Object value;
    public final SessionStore store;

    public FirstTimeFlagWriter(SessionStore sessionStore, Continuation completion) {
        super(2, completion);
        this.store = sessionStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FirstTimeFlagWriter unconfirmedFlagWriter = new FirstTimeFlagWriter(this.store, completion);
        // value keeps the incoming preferences object so that invokeSuspend can write to it.
        unconfirmedFlagWriter.value = obj;
        return unconfirmedFlagWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FirstTimeFlagWriter unconfirmedFlagWriter = (FirstTimeFlagWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and the same fixed value is returned.
        unconfirmedFlagWriter.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any write.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(this.store.firstTimeFlag, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
