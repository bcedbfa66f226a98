/*
 * Coroutine continuation that, when resumed, keeps the result, sets the sign bit of resultFlags to
 * mark the resumption, and calls CombinedReadyCheck.checkReady again with itself.
 */
package app.state;

public final class ManagerResumeContinuation extends coroutines.SuspendContinuation {

    public Object data;
    public int resultFlags;
    public IronSourceAdapter manager;
    protected ManagerResumeContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.resultFlags |= Integer.MIN_VALUE;
        return CombinedReadyCheck.checkReady(null, null, this);
    }
}
