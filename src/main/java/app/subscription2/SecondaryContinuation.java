/*
 * Holds the suspended state of StatusViewModel.evaluateQiwi; on resume it stores the delivered
 * value in model, marks the call as a resumption, and re-enters that method with itself as the
 * continuation.
 */
package app.subscription2;

import continuation.ResumeHandle;
import coroutine.ContinuationStep;

public final class SecondaryContinuation extends ContinuationStep {
    public StatusViewModel flag;
    public boolean label;
    public Object model;
    public int result;
    public final StatusViewModel viewModel;

    public SecondaryContinuation(StatusViewModel statusViewModel, ResumeHandle continuation) {
        super(continuation);
        this.viewModel = statusViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.model = obj;
        // The sign bit marks the call as a resumption.
        this.result |= Integer.MIN_VALUE;
        return StatusViewModel.evaluateQiwi(this.viewModel, this);
    }
}
