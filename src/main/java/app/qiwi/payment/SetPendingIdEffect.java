package app.qiwi.payment;

import com.google.android.gms.internal.measurement.o0_2;

/**
 * Sets or clears pendingKey. A null value removes the key rather than being written, unlike
 * SetBillDateEffect, which always writes.
 */
public final class SetPendingIdEffect extends bg.h_2 implements gg.p_2 {
    public final String value;
    public Object prefs;
    public final SubscriptionStore store;

    public SetPendingIdEffect(String value, SubscriptionStore store, zf.d_2 completion) {
        super(2, completion);
        this.value = value;
        this.store = store;
    }

    @Override
    public final zf.d_2 e(Object prefs, zf.d_2 completion) {
        SetPendingIdEffect fxiedEffect = new SetPendingIdEffect(value, store, completion);
        fxiedEffect.prefs = prefs;

        return fxiedEffect;
    }

    /**
     * invoke never suspends on its own: it builds a copy through e, runs j at once, and returns
     * wf.v_2.a.
     */
    @Override
    public final Object invoke(Object d, Object value) {
        SetPendingIdEffect effect = (SetPendingIdEffect) e((y0.a_2) d, (zf.d_2) value);

        Object result = wf.v_2.a;
        effect.j(result);
        return result;
    }


    @Override
    public final Object j(Object a) {
        o0_2.B(a);
        y0.a_2 prefs = (y0.a_2) this.prefs;


        String s = this.value;

        if (s != null) {
            prefs.d(store.pendingKey, s);
        } else {
            // a null id removes the stored value
            prefs.c(store.pendingKey);
        }
        return wf.v_2.a;
    }
}
