/*
 * Tests one emitted DataState against a fixed expected state as a two-argument Kotlin suspend
 * lambda. invoke builds a fresh copy through create that holds the emitted value, then runs
 * invokeSuspend on that copy, which yields a Boolean.
 */
package app.core;

import com.google.android.gms.internal.measurement.o0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChangeCollector extends SuspendLambda implements Function2 {

    /**
     * Set only on copies made by create; invokeSuspend reads it as the state under test.
     */
    public Object emitted;
    public final DataState expected;

    public ChangeCollector(DataState state, Continuation continuation) {
        super(2, continuation);
        expected = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChangeCollector subscribe = new ChangeCollector(expected, continuation);
        subscribe.emitted = obj;
        return subscribe;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed only as the resume value; the answer comes from emitted, so true needs
        // the identical instance, not merely an equal one.
        return ((ChangeCollector) create((DataState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // True when the emitted state is the very instance expected and that one is neither initial nor terminal
    @Override
    public final Object invokeSuspend(Object obj) {
        o0_2.B(obj);
        obj = (DataState) emitted;
        return !(expected instanceof InitialState) &&
                !(expected instanceof TerminalState) && obj == expected;
    }
}
