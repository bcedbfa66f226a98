/*
 * Holds the resume state for BillingManager.withConnection. j stores the result, sets the sign bit
 * of stateFlags and calls withConnection again with a null first argument and itself.
 */
package app.billing2;

public final class DetailsContinuation extends bg.c_2 {
    public Object value;
    public gg.l_2 block;
    public Object result;
    public int stateFlags;
    public final BillingManager billingManager;

    public DetailsContinuation(BillingManager billingManager, zf.d_2 completion) {
        super(completion);
        this.billingManager = billingManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.billingManager.withConnection(null, this);
    }
}
