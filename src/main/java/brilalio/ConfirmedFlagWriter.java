package brilalio;

import com.google.android.gms.internal.measurement.o0_2;

import gg.p_2;

import wf.v_2;

/**
 * Sets the free_session_confirmed flag to true.
 */
public final class ConfirmedFlagWriter extends bg.h_2 implements p_2 {
    public Object value;
    public final SessionStore store;

    public ConfirmedFlagWriter(SessionStore sessionStore, zf.d_2 completion) {
        super(2, completion);
        this.store = sessionStore;
    }

    @Override
    public final zf.d_2 e(Object obj, zf.d_2 completion) {
        ConfirmedFlagWriter confirmedFlagWriter = new ConfirmedFlagWriter(this.store, completion);
        // e keeps the incoming preferences object so that j can write to it.
        confirmedFlagWriter.value = obj;
        return confirmedFlagWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfirmedFlagWriter confirmedFlagWriter = (ConfirmedFlagWriter) e((y0.a_2) obj, (zf.d_2) obj2);
        v_2 result = v_2.a;
        // The result of j is discarded, and the same fixed value is returned.
        confirmedFlagWriter.j(result);
        return result;
    }

    @Override
    public final Object j(Object obj) {
        o0_2.B(obj);
        ((y0.a_2) this.value).d(this.store.brilaLioFlag, Boolean.TRUE);
        return v_2.a;
    }
}
