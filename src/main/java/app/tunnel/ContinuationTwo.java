/*
 * Resumption state for TunnelStoreCollector.emit, with the same body as ContinuationOne,
 * ContinuationThree and ContinuationFour.
 */
package app.tunnel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended TunnelStoreCollector.emit; resuming calls emit again with this object.
 */
public final class ContinuationTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final TunnelStoreCollector collector;

    public ContinuationTwo(TunnelStoreCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set and the low bits are kept. emit gets null as its value, so
        // the resumed value is available to it only through result.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
