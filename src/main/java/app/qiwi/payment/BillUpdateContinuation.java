/*
 * j stores the passed value in result, ORs Integer.MIN_VALUE into state, which leaves its lower
 * bits unchanged, and calls repository.updateBill again with this object, returning that call's
 * value.
 */
package app.qiwi.payment;

public final class BillUpdateContinuation extends bg.c_2 {
    public Object result;
    public int state;

    public QiwiPaymentRepository secondRepo;
    public QiwiPaymentRepository repo;

    public final QiwiPaymentRepository repository;

    public BillUpdateContinuation(QiwiPaymentRepository repository, zf.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;

        return repository.updateBill(this);
    }
}
