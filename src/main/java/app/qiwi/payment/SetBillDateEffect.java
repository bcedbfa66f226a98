package app.qiwi.payment;

import com.google.android.gms.internal.measurement.o0_2;

/**
 * Stores date under billKey as a boxed Long. e and invoke follow the same copy-then-run pattern,
 * and j always returns wf.v_2.a.
 */
public final class SetBillDateEffect extends bg.h_2 implements gg.p_2 {
    public Object prefs;
    public final SubscriptionStore store;
    public final long date;

    public SetBillDateEffect(SubscriptionStore store, long date, zf.d_2 completion) {
        super(2, completion);
        this.store = store;
        this.date = date;
    }

    /**
     * prefs must be attached here, since j casts it to y0.a_2 without a null check.
     */
    @Override
    public final zf.d_2 e(Object prefs, zf.d_2 completion) {
        SetBillDateEffect result = new SetBillDateEffect(store, date, completion);
        result.prefs = prefs;
        return result;
    }

    @Override
    public final Object invoke(Object invoker, Object invokee) {
        SetBillDateEffect effector = (SetBillDateEffect) e((y0.a_2) invoker, (zf.d_2) invokee);
        Object result = wf.v_2.a;

        effector.j(result);
        return result;
    }

    @Override
    public final Object j(Object a) {
        o0_2.B(a);
        y0.a_2 prefs = (y0.a_2) this.prefs;

        prefs.d(store.billKey, Long.valueOf(date));
        return wf.v_2.a;
    }
}
