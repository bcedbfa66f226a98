/*
 * Suspend block that opens the Play Billing purchase screen for the stored flow params, on the
 * activity returned by the manager's root navigator. e makes a fresh copy of the block bound to a
 * new completion. invoke builds that copy and runs its j with Unit, and j performs the launch.
 */
package app.billing2;

import com.android.billingclient.api.BillingFlowParams;
import kotlin.coroutines.Continuation;
import app.shim.CurrentActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LaunchFlowCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager billingManager;
    public final BillingFlowParams params;

    public LaunchFlowCheck(BillingManager billingManager, BillingFlowParams billingFlowParams, Continuation completion) {
        super(2, completion);
        this.billingManager = billingManager;
        this.params = billingFlowParams;
    }

    @Override
    public final Continuation e(Object obj, Continuation completion) {
        return new LaunchFlowCheck(this.billingManager, this.params, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchFlowCheck) e((rg.y_2) obj, (Continuation) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        // A failure result passed in is rethrown here, before the navigator is asked for an
        // activity.
        ResultKt.throwOnFailure(obj);
        BillingManager billingManager = this.billingManager;
        CurrentActivity activity = billingManager.rootNavigator.currentActivity();
        Unit result = Unit.INSTANCE;
        // With no current activity nothing is launched, and the block still finishes with Unit, so
        // callers see no error.
        if (activity == null) {
            return result;
        }
        billingManager.getBillingClient().launchBillingFlow(activity, this.params);
        return result;
    }
}
