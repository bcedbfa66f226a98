/*
 * Holds the resume state for BillingManager.queryProductDetails. j stores the result in
 * stateValue, sets the sign bit of stateFlags and calls the static queryProductDetails with two
 * nulls and itself.
 */
package app.billing2;

public final class ProductQueryContinuation extends bg.c_2 {
    public BillingManager billingManager;
    public Object stateValue;
    public int stateFlags;
    public final BillingManager billingManagerRef;

    public ProductQueryContinuation(BillingManager billingManager, zf.d_2 completion) {
        super(completion);
        this.billingManagerRef = billingManager;
    }

    @Override
    public final Object j(Object obj) {
        this.stateValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return BillingManager.queryProductDetails(this.billingManagerRef, null, null, this);
    }
}
