/*
 * Keeps the state of a suspended DataStoreImpl.process call: the public fields carry values across
 * a suspension, and invokeSuspend resumes by handing this object back to process.
 */
package app.core;

import continuations.SuspendContinuation;
import coroutine.ContinuationHandle;
import coroutines.PendingResult;

public final class DataStoreContinuation extends SuspendContinuation {
    public Object spilledValue;
    public DataStoreImpl spilledStore;
    public PendingResult pending;
    public Object result;
    public int label;
    public final DataStoreImpl outer;

    public DataStoreContinuation(DataStoreImpl dataStoreImpl, ContinuationHandle completion) {
        super(completion);
        this.outer = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return DataStoreImpl.process(this.outer, null, this);
    }
}
