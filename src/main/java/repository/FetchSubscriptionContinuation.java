/*
 * Continuation for SubscriptionRepository.fetchSubscription. It keeps the resumed result, the
 * label and a BaseEvent slot across suspension. On resume it calls fetchSubscription again with
 * itself, so the method can carry on from its saved point.
 */
package repository;

import app.events.BaseEvent;

public final class FetchSubscriptionContinuation extends coroutineimpl.ContinuationBase {
    public Object repository;
    public BaseEvent event;
    public Object result;
    public int label;
    public final SubscriptionRepository host;

    public FetchSubscriptionContinuation(SubscriptionRepository repository, coroutines.ContinuationHandle completion) {
        super(completion);
        this.host = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend method
        this.label |= Integer.MIN_VALUE;
        return host.fetchSubscription(null, this);
    }
}
