/*
 * A resumable frame for StateHolder.awaitState. When resumed, it stores the incoming value, marks
 * itself and calls awaitState again with itself as the continuation.
 */
package app.continuation;

import coroutinesupport.ContinuationImpl;
import coroutines.Continuation;

public final class StepHContinuation extends ContinuationImpl {
    public StateHolder delegate;
    /**
     * invokeSuspend does not touch the four Long slots. They keep whatever was stored in them
     * before the suspension.
     */
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Long fourthValue;
    public Object result;
    /**
     * On each resume -2147483648 sets only bit 31 and leaves the lower bits unchanged.
     */
    public int stateBits;
    public final StateHolder owner;

    public StepHContinuation(StateHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.stateBits |= -2147483648;
        return this.owner.awaitState(this);
    }
}
