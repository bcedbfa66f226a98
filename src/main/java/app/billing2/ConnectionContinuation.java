/*
 * Holds the resume state for BillingManager.connect. invokeSuspend keeps the incoming result, sets
 * the sign bit of stateFlags with Integer.MIN_VALUE and calls connect again, passing itself.
 */
package app.billing2;

public final class ConnectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final BillingManager billingManager;

    public ConnectionContinuation(BillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.billingManager.connect(this);
    }
}
