package app.billing2;

import com.android.billingclient.api.BillingFlowParams;
import com.google.android.gms.internal.measurement.o0_2;
import app.shim.CurrentActivity;

/**
 * Launches the purchase UI on the activity that is current at the time.
 */
public final class LaunchFlowCheck extends bg.h_2 implements gg.p_2 {
    public final BillingManager billingManager;
    public final BillingFlowParams params;

    public LaunchFlowCheck(BillingManager billingManager, BillingFlowParams billingFlowParams, zf.d_2 completion) {
        super(2, completion);
        this.billingManager = billingManager;
        this.params = billingFlowParams;
    }

    @Override
    public final zf.d_2 e(Object obj, zf.d_2 completion) {
        return new LaunchFlowCheck(this.billingManager, this.params, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchFlowCheck) e((rg.y_2) obj, (zf.d_2) obj2)).j(wf.v_2.a);
    }

    @Override
    public final Object j(Object obj) {
        o0_2.B(obj);
        BillingManager billingManager = this.billingManager;
        // With no current activity the flow is not launched. The caller gets the same result
        // either way.
        CurrentActivity activity = billingManager.rootNavigator.currentActivity();
        wf.v_2 result = wf.v_2.a;
        if (activity == null) {
            return result;
        }
        // The returned BillingResult is ignored. The purchase outcome arrives through the listener
        // set in BillingClientProvider.
        billingManager.getBillingClient().launchBillingFlow(activity, this.params);
        return result;
    }
}
