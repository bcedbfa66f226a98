/*
 * Holds the state of a paused AdController.waitUntilReady call: its label, the value it resumes
 * with and a controller slot. On resume it stores that value, sets label's top bit and calls
 * waitUntilReady again with this object.
 */
package ads;

public final class AdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public AdController controller;
    public final AdController owner;

    public AdLoadContinuation(AdController adController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = adController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitUntilReady(this);
    }
}
