/*
 * Holds the resume state for the static BillingManager.queryPurchases. j saves the result, sets
 * the sign bit of stateFlags and calls queryPurchases with null, the stored manager and itself.
 */
package app.billing2;

public final class RestoreContinuation extends bg.c_2 {
    public BillingManager billingManager;
    public int stateFlags;
    public Object stateValue;
    public final BillingManager billingManagerRef;

    public RestoreContinuation(BillingManager billingManager, zf.d_2 completion) {
        super(completion);
        this.billingManagerRef = billingManager;
    }

    @Override
    public final Object j(Object obj) {
        this.stateValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return BillingManager.queryPurchases(null, this.billingManagerRef, this);
    }
}
