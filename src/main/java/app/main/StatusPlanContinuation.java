/*
 * Resume holder for MainViewModel.pushVpnStatus. invokeSuspend saves the incoming result, sets the
 * sign bit of label, and calls pushVpnStatus again with this object. L$0 and L$1 are never set
 * here.
 */
package app.main;

import app.coroutines.ContinuationBase;
import app.suspend.Resumable;

public final class StatusPlanContinuation extends ContinuationBase {
    public boolean L$0;
    public MainViewModel L$1;
    public Object result;
    public final MainViewModel viewModel;
    public int label;

    public StatusPlanContinuation(MainViewModel viewModel, Resumable completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The bit is set before the call, so pushVpnStatus sees it on entry.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.pushVpnStatus(this.viewModel, this);
    }
}
