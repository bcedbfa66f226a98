/*
 * Continuation for StateRepository.refreshState. It keeps the resumed result and the label across
 * suspension. On resume it calls refreshState again with itself, so the method can carry on from
 * its saved point.
 */
package repository;

public final class RefreshStateContinuation extends coroutineimpl.ContinuationBase {
    public StateRepository repository;
    public Object result;
    public int label;
    public final StateRepository host;

    public RefreshStateContinuation(StateRepository repository, coroutines.ContinuationHandle completion) {
        super(completion);
        this.host = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend method
        this.label |= Integer.MIN_VALUE;
        return host.refreshState(this);
    }
}
