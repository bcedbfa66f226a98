/*
 * Holds the state of a paused AdController.showAd call, including an int showState kept across the
 * pause. On resume it records the incoming value, sets label's top bit and re-enters showAd with
 * this same object.
 */
package ads;

public final class AdShowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public int showState;
    public AdController controller;
    public final AdController owner;

    public AdShowContinuation(AdController adController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = adController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showAd(this);
    }
}
