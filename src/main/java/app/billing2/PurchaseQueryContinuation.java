/*
 * Holds the resume state for BillingManager.queryPurchaseHistory. j keeps the result in
 * stateValue, sets the top bit of stateFlags and re-enters the static method with a null first
 * argument and itself.
 */
package app.billing2;

public final class PurchaseQueryContinuation extends bg.c_2 {
    public BillingManager billingManager;
    public Object stateValue;
    public int stateFlags;
    public final BillingManager billingManagerRef;

    public PurchaseQueryContinuation(BillingManager billingManager, zf.d_2 completion) {
        super(completion);
        this.billingManagerRef = billingManager;
    }

    @Override
    public final Object j(Object obj) {
        this.stateValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return BillingManager.queryPurchaseHistory(null, this.billingManagerRef, this);
    }
}
