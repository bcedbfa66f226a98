/*
 * j keeps the passed value in result, sets the top bit of state with Integer.MIN_VALUE, and calls
 * repository.loadBill again with this object, returning whatever that call returns.
 */
package app.qiwi.payment;

public final class BillLoadContinuation extends bg.c_2 {
    public Object result;
    public int state;

    public QiwiPaymentRepository repo;

    public final QiwiPaymentRepository repository;

    public BillLoadContinuation(QiwiPaymentRepository repository, zf.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;

        return repository.loadBill(this);
    }
}
