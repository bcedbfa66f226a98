/*
 * Passes the billing client's connection callbacks on to the waiting continuation. A setup
 * response code of 0 passes on a fixed success value. Any other code is turned into a billing
 * exception by the manager, and a service disconnect passes on a disconnected exception. Each path
 * calls b() on the continuation first and calls h() only when b() returns true.
 */
package app.billing2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.fast.billing.gplay.exception.BillingDisconnectedException;
import com.fast.billing.gplay.exception.BillingException;
import com.google.android.gms.internal.measurement.o0_2;

public final class BillingSetupListener implements BillingClientStateListener {
    public final rg.g_2 continuation;
    public final BillingManager billingManager;

    public BillingSetupListener(rg.h_2 continuation, BillingManager billingManager) {
        this.continuation = continuation;
        this.billingManager = billingManager;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // The exception is built before the check, so it is also created when b() is false and h()
        // is then skipped.
        BillingDisconnectedException exception = new BillingDisconnectedException();
        rg.g_2 continuation = this.continuation;
        if (continuation.b()) {
            continuation.h(o0_2.j(exception));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        rg.g_2 continuation = this.continuation;
        if (billingResult.getResponseCode() == 0) {
            wf.v_2 result = wf.v_2.a;
            if (continuation.b()) {
                continuation.h(result);
            }
        } else {
            // A nonzero code such as 1 goes through toBillingException, so the mapping from
            // response codes to exception types lives in the manager.
            BillingException billingException = this.billingManager.toBillingException(billingResult);
            if (continuation.b()) {
                continuation.h(o0_2.j(billingException));
            }
        }
    }
}
