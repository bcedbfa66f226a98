/*
 * A resumable frame for StateMachine.stepA. When resumed, it stores the incoming value, marks
 * itself and calls stepA again with itself as the continuation.
 */
package app.continuation;

import coroutinesupport.ContinuationImpl;
import coroutines.Continuation;

public final class StepAContinuation extends ContinuationImpl {
    public StateMachine delegate;
    /**
     * Holds the value this frame was last resumed with, which stepA can read through the frame it
     * is given.
     */
    public Object result;
    /**
     * On each resume -2147483648 (Integer.MIN_VALUE) is ORed in, which sets only bit 31 and leaves
     * the lower bits unchanged.
     */
    public int stateBits;
    public final StateMachine owner;

    public StepAContinuation(StateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.stateBits |= -2147483648;
        return this.owner.stepA(this);
    }
}
