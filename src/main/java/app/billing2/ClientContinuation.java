/*
 * Holds the resume state for BillingManager.openSubscriptionsPage. invokeSuspend saves the
 * incoming result, sets the sign bit of stateFlags and calls openSubscriptionsPage again, passing
 * this object.
 */
package app.billing2;

public final class ClientContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public BillingManager billingManager;
    public int stateFlags;
    public final BillingManager billingManagerRef;

    public ClientContinuation(BillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.billingManagerRef = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.billingManagerRef.openSubscriptionsPage(this);
    }
}
