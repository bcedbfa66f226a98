/*
 * Shows the subscription_activated message as a long toast over the activity that
 * repository.activityTracker.provider reports. invoke builds a fresh instance through e, which
 * ignores its value argument, runs j on that instance with wf.v_2.a, and returns that value. j
 * returns wf.v_2.a whether or not a toast appeared.
 */
package app.qiwi.payment;

import android.widget.Toast;

import com.appstudio8.vpn.R;
import com.google.android.gms.internal.measurement.o0_2;

public final class ShowActivatedToast extends bg.h_2 implements gg.p_2 {
    public final QiwiPaymentRepository repository;

    public ShowActivatedToast(QiwiPaymentRepository repository, zf.d_2 completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final zf.d_2 e(Object value, zf.d_2 completion) {
        return new ShowActivatedToast(repository, completion);
    }

    @Override
    public final Object invoke(Object invoker, Object value) {
        ShowActivatedToast result = (ShowActivatedToast) e((rg.y_2) invoker, (zf.d_2) value);

        wf.v_2 res = wf.v_2.a;
        result.j(res);
        return res;
    }

    @Override
    public final Object j(Object result) {
        o0_2.B(result);

        // the toast is shown only while an activity is available
        g.m_2 ctx = repository.activityTracker.provider.getActivity();
        if (ctx != null) {
            Toast.makeText(ctx, R.string.subscription_activated, Toast.LENGTH_LONG).show();
        }
        return wf.v_2.a;
    }
}
