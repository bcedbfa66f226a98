package app.qiwi.payment;

import com.google.android.gms.internal.measurement.o0_2;

/**
 * Writes date under checkKey, not billKey; SubscriptionStore.saveDate uses it. The value is boxed
 * to Long before the write.
 */
public final class SetDateEffect extends bg.h_2 implements gg.p_2 {
    public Object prefs;
    public final SubscriptionStore store;
    public final long date;

    public SetDateEffect(SubscriptionStore store, long date, zf.d_2 completion) {
        super(2, completion);
        this.store = store;
        this.date = date;
    }

    /**
     * The copy carries store and date. prefs is set only on the copy, so j must run on it.
     */
    @Override
    public final zf.d_2 e(Object prefs, zf.d_2 completion) {
        SetDateEffect fx = new SetDateEffect(store, date, completion);
        fx.prefs = prefs;
        return fx;
    }

    @Override
    public final Object invoke(Object zone, Object event) {
        SetDateEffect fx = (SetDateEffect) e((y0.a_2) zone, (zf.d_2) event);
        Object result = wf.v_2.a;

        fx.j(result);
        return result;
    }

    @Override
    public final Object j(Object a) {
        o0_2.B(a);

        y0.a_2 prefs = (y0.a_2) this.prefs;

        prefs.d(store.checkKey, Long.valueOf(date));

        return wf.v_2.a;
    }
}
