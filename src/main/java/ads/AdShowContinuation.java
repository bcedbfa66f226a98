package ads;

public final class AdShowContinuation extends bg.c_2 {
    public int label;
    public Object result;
    public int showState;
    public AdController controller;
    public final AdController owner;

    public AdShowContinuation(AdController adController, zf.d_2 continuation) {
        super(continuation);
        this.owner = adController;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showAd(this);
    }
}
