package app.qiwi.payment;

import android.content.Context;

import rg.b0_2;

public final class SubscriptionStore {

    public static final ng.h_2[] PROPERTIES = {
            new hg.n_2(SubscriptionStore.class)};

    public final Context context;
    public final x0.c_2 storeDelegate;

    public final y0.e_2 activeKey;
    public final y0.e_2 checkKey;
    public final y0.e_2 pendingKey;
    public final y0.e_2 billKey;

    public final KeyFlowMapper activeFlow;
    public final KeyFlowMapper checkFlow;
    public final KeyFlowMapper pendingFlow;
    public final KeyFlowMapper billFlow;


    /**
     * storeDelegate must be set before any getStore call, since the four flows below each reach
     * the store through it.
     */
    public SubscriptionStore(Context context) {
        ec.a_2.o(context, "context");

        this.context = context;
        storeDelegate = b0_2.t("ki");

        activeKey = new y0.e_2("active");
        checkKey = new y0.e_2("check");
        pendingKey = new y0.e_2("pending");
        billKey = new y0.e_2("bill");

        // Each flow gets its own index, 0 to 3, which KeyFlowMapper passes to the
        // KeyValueCollector it builds.
        activeFlow = new KeyFlowMapper(getStore(context).a(), this, 0);
        checkFlow = new KeyFlowMapper(getStore(context).a(), this, 1);
        pendingFlow = new KeyFlowMapper(getStore(context).a(), this, 2);
        billFlow = new KeyFlowMapper(getStore(context).a(), this, 3);
    }

    public final v0.g_2 getStore(Context context) {
        return (v0.g_2) storeDelegate.i(context, PROPERTIES[0]);
    }

    /**
     * Writes date under checkKey through SetDateEffect. Returns the suspension marker unchanged,
     * otherwise wf.v_2.a.
     */
    public final Object saveDate(long date, bg.c_2 continuation) {
        v0.g_2 dataStore = getStore(context);
        SetDateEffect effect = new SetDateEffect(this, date, null);

        Object result = k9.a0_2.n(dataStore, effect, continuation); // write to store
        return result == ag.a_2.COROUTINE_SUSPENDED ? result : wf.v_2.a; // return result or propagate suspension
    }



    /**
     * A null pendingId clears pendingKey instead of storing a value.
     */
    public final Object savePendingId(String pendingId, zf.d_2 d_) {
        Object result;
        v0.g_2 store = getStore(context);
        SetPendingIdEffect pendingId2 = new SetPendingIdEffect(pendingId, this, null);

        result = k9.a0_2.n(store, pendingId2, d_);

        if (result == ag.a_2.COROUTINE_SUSPENDED) {
            return result; // return coroutine suspension
        }

        return wf.v_2.a;
    }
}
