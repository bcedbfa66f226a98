package app.codec.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes ContinuationAdapter.emit, keeping the resumed value in result.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContinuationAdapter owner;

    public FetchContinuation(ContinuationAdapter continuationAdapter, Continuation continuation) {
        super(continuation);
        this.owner = continuationAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resume; emit is re-entered with null as its value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
