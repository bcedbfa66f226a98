/*
 * A resumable frame for StateMachine.stepB. When resumed, it stores the incoming value, marks
 * itself and calls stepB again.
 */
package app.continuation;

import config.Config;
import coroutinesupport.ContinuationImpl;
import coroutines.Continuation;

public final class StepBContinuation extends ContinuationImpl {
    public StateMachine delegate;
    public Object input;
    public Config config;
    /**
     * On each resume Integer.MIN_VALUE is ORed in, which sets only bit 31 and leaves the lower
     * bits unchanged.
     */
    public int stateBits;
    public final StateMachine owner;

    public StepBContinuation(StateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // flag the continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // stepB is re-entered with null as its first argument and this frame as its continuation.
        return this.owner.stepB(null, this);
    }
}
