/*
 * j records the passed value in result, sets the top bit of state with Integer.MIN_VALUE, and
 * calls owner.createBill again with 0L, null and this object, returning whatever that call
 * returns.
 */
package app.qiwi.payment;

import app.billing.SubscriptionPeriod;
import app.qiwi.api.BillConfig;

public final class SaveDateContinuation extends bg.c_2 {
    public QiwiBillingClient client;
    public SubscriptionPeriod period;
    public String id;
    public long date;
    public Object result;
    public int state;
    public String key;
    public BillConfig config;
    public final QiwiBillingClient owner;

    public SaveDateContinuation(QiwiBillingClient client, zf.d_2 completion) {
        super(completion);
        owner = client;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.createBill(0L, null, this);
    }
}
