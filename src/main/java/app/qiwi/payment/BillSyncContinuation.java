/*
 * j stores the passed value in result, ORs Integer.MIN_VALUE into state, and calls
 * repository.syncBill again with this object, returning whatever that call returns.
 */
package app.qiwi.payment;

public final class BillSyncContinuation extends bg.c_2 {
    public Object result;
    public int state;

    public QiwiPaymentRepository repo;

    public final QiwiPaymentRepository repository;

    public BillSyncContinuation(QiwiPaymentRepository repository, zf.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;

        return repository.syncBill(this);
    }

}
