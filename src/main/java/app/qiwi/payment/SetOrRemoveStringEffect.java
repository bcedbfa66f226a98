package app.qiwi.payment;

import com.google.android.gms.internal.measurement.o0_2;

/**
 * This effect only ever writes activeKey: a non-null value is stored there and null removes the
 * key.
 */
public final class SetOrRemoveStringEffect extends bg.h_2 implements gg.p_2 {
    public final String value;
    public Object prefs;  // container for data mutations
    public final SubscriptionStore store;

    public SetOrRemoveStringEffect(String value, SubscriptionStore store, zf.d_2 completion) {
        super(2, completion);
        this.value = value;
        this.store = store;
    }

    /**
     * Each call makes a new instance with the same value and store, and attaches prefs for j to
     * read.
     */
    @Override
    public final zf.d_2 e(Object prefs, zf.d_2 completion) {
        SetOrRemoveStringEffect fx = new SetOrRemoveStringEffect(value, store, completion);
        fx.prefs = prefs;
        return fx;
    }

    /**
     * Runs j at once on the new instance and returns wf.v_2.a.
     */
    @Override
    public final Object invoke(Object invoker, Object value) {
        SetOrRemoveStringEffect fx = (SetOrRemoveStringEffect) e((y0.a_2) invoker, (zf.d_2) value);

        Object effect = wf.v_2.a;
        fx.j(effect);
        return effect;
    }

    @Override
    public final Object j(Object a) {
        o0_2.B(a);

        y0.a_2 prefs = (y0.a_2) this.prefs;
        SubscriptionStore store = this.store;

        String s = this.value;
        if (s != null) prefs.d(store.activeKey, s);  // set on the prefs
        else prefs.c(store.activeKey);

        return wf.v_2.a;
    }
}
