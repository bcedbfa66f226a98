/*
 * Holds the resume state for BillingManager.verifySubscription. invokeSuspend stores the result in
 * stateValue, sets the sign bit of stateFlags without clearing the other bits, and calls
 * verifySubscription again with itself.
 */
package app.billing2;

public final class ReconnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager billingManager;
    public int stateFlags;
    public Object stateValue;
    public final BillingManager billingManagerRef;

    public ReconnectContinuation(BillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.billingManagerRef = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stateValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.billingManagerRef.verifySubscription(this);
    }
}
