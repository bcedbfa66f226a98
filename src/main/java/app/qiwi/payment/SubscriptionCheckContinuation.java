/*
 * j saves the passed value in result, sets the top bit of state with Integer.MIN_VALUE, and calls
 * repository.checkSubscription(null, this), returning whatever that call returns.
 */
package app.qiwi.payment;

public final class SubscriptionCheckContinuation extends bg.c_2 {
    public long date;
    public Object result;
    public int state;
    public QiwiPaymentRepository repo;
    public final QiwiPaymentRepository repository;

    public SubscriptionCheckContinuation(QiwiPaymentRepository repository, zf.d_2 completion) {
        super(completion);

        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;

        return repository.checkSubscription(null, this);
    }
}
