package app.billing2;

import com.android.billingclient.api.BillingFlowParams;

/**
 * Keeps the state of a suspended launchBillingFlow call, including the flow params.
 */
public final class LaunchFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager billingManagerAlt;
    public BillingFlowParams flowParams;
    public Object result;
    public int stateFlags;
    public final BillingManager billingManager;

    public LaunchFlowContinuation(BillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters launchBillingFlow with this object. The saved flowParams replace the null
        // argument.
        return this.billingManager.launchBillingFlow(null, this);
    }
}
