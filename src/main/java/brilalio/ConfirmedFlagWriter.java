/*
 * Edit block for the session preferences store that sets the free session confirmed key to true.
 * create binds a copy of the block to the preferences object being edited. invoke builds that copy
 * and runs invokeSuspend at once, and invokeSuspend writes the flag into the stored preferences.
 * SessionStore.markFreeSessionConfirmed passes a new instance to the DataStore edit call.
 */
package brilalio;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

public final class ConfirmedFlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SessionStore store;

    public ConfirmedFlagWriter(SessionStore sessionStore, Continuation completion) {
        super(2, completion);
        this.store = sessionStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ConfirmedFlagWriter confirmedFlagWriter = new ConfirmedFlagWriter(this.store, completion);
        // value keeps the incoming preferences object so that invokeSuspend can write to it.
        confirmedFlagWriter.value = obj;
        return confirmedFlagWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfirmedFlagWriter confirmedFlagWriter = (ConfirmedFlagWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and the same fixed value is returned.
        confirmedFlagWriter.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any write happens, so the flag is left
        // unchanged.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(this.store.freeSessionConfirmedFlag, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
