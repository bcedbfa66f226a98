package brilalio;

import android.content.Context;

import hg.n_2;

import rg.b0_2;

public final class SessionStore {
    public static final ng.h_2[] delegatedProperties;
    public final y0.e_2 firstTimeFlag;
    public final y0.e_2 brilaLioFlag;
    public final SessionFlowSource sessionFlowA;
    public final SessionFlowSource sessionFlowB;
    public final Context context;
    public final x0.c_2 dataStoreKey;

    static {
        ng.h_2[] properties = new ng.h_2[1];
        n_2 dataStoreProperty = new n_2(SessionStore.class);
        properties[0] = dataStoreProperty;
        delegatedProperties = properties;
    }

    public SessionStore(Context context) {
        this.context = context;
        // "main" names the data store that both flows read from.
        this.dataStoreKey = b0_2.t("main");
        // The keys are created before the flows that are given this store, so the store's fields
        // are set by then.
        this.firstTimeFlag = new y0.e_2("first_time");
        this.brilaLioFlag = new y0.e_2("free_session_confirmed");
        // Each flow comes from its own getDataStore call. Mode 0 and mode 1 choose the collector
        // variant.
        ug.b_2 firstData = getDataStore(context).a();
        this.sessionFlowA = new SessionFlowSource(firstData, this, 0);
        ug.b_2 secondData = getDataStore(context).a();
        this.sessionFlowB = new SessionFlowSource(secondData, this, 1);
    }

    public final v0.g_2 getDataStore(Context context) {
        // delegatedProperties holds only one entry, the property for the data store delegate.
        ng.h_2 property = delegatedProperties[0];
        return (v0.g_2) this.dataStoreKey.i(context, property);
    }
}
