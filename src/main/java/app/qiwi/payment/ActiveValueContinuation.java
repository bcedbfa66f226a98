/*
 * j keeps the passed value in result, sets the top bit of state, and calls flow.d(null, this)
 * again, returning that call's value.
 */
package app.qiwi.payment;

public final class ActiveValueContinuation extends bg.c_2 {
    public Object result;
    public int state;

    public final KeyValueCollector flow;

    public ActiveValueContinuation(KeyValueCollector flow, zf.d_2 d_) {
        super(d_);
        this.flow = flow;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;

        return flow.d(null, this);
    }

}
