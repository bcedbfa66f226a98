/*
 * Holds the resume state for BillingManager.refreshActiveSku. invokeSuspend stores the incoming
 * result in stateValue, sets the sign bit of stateFlags and re-enters refreshActiveSku with
 * itself. The two other BillingManager fields are not assigned in this class.
 */
package app.billing2;

public final class ConnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager billingManagerAlt;
    public BillingManager billingManager;
    public int stateFlags;
    public Object stateValue;
    public final BillingManager billingManagerRef;

    public ConnectContinuation(BillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.billingManagerRef = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stateValue = obj;
        // marks the continuation as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.billingManagerRef.refreshActiveSku(this);
    }
}
