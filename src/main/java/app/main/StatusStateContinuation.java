/*
 * Resume holder for MainViewModel.runStartFlow. invokeSuspend saves the incoming result, sets the
 * sign bit of label, and calls runStartFlow again with this object. L$0 is never set here.
 */
package app.main;

import app.coroutines.ContinuationBase;
import app.suspend.Resumable;

public final class StatusStateContinuation extends ContinuationBase {
    public MainViewModel L$0;
    public Object result;
    public final MainViewModel viewModel;
    public int label;

    public StatusStateContinuation(MainViewModel viewModel, Resumable completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The bit is set before the call, so runStartFlow sees it on entry.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.runStartFlow(this.viewModel, this);
    }
}
