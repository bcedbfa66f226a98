/*
 * Continuation for SubscriptionRepository.checkStatus. It keeps the resumed result and the label
 * across suspension. On resume it calls checkStatus again with itself, so the method can carry on
 * from its saved point.
 */
package repository;

public final class CheckStatusContinuation extends coroutineimpl.ContinuationBase {
    public SubscriptionRepository repository;
    public Object result;
    public int label;
    public final SubscriptionRepository host;

    public CheckStatusContinuation(SubscriptionRepository repository, coroutines.ContinuationHandle completion) {
        super(completion);
        this.host = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend method
        this.label |= Integer.MIN_VALUE;
        return host.checkStatus(this);
    }
}
