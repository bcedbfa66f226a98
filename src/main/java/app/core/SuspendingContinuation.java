/*
 * Holds the resume state for a suspended IndexedCollector.collect call and, when resumed, calls
 * that method again with itself so it can continue where it stopped.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final IndexedCollector collector;

    public SuspendingContinuation(IndexedCollector farthestFlow, Continuation continuation) {
        super(continuation);
        collector = farthestFlow;
    }

    // Re-enters the collector's suspended call with the resumed result
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, which Kotlin's coroutine state-machine convention uses to mark a
        // re-entry as a resumption; the value argument is null because the resumed result travels
        // in result.
        label |= 0x80000000;
        return collector.collect(null, this);
    }
}
