/*
 * Coroutine continuation that, on resume, stores the result, sets the sign bit of resultFlags to
 * mark it, and re-enters CombinedReadyCheckAlt.checkReadyAlt with itself.
 */
package app.state;

public final class ManagerRetryContinuation extends coroutines.SuspendContinuation {

    public Object data;
    public int resultFlags;
    public IronSourceAdapter manager;

    protected ManagerRetryContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.resultFlags |= Integer.MIN_VALUE;
        return CombinedReadyCheckAlt.checkReadyAlt(null, null, this);
    }
}
