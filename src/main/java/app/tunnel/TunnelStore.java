package app.tunnel;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import k9.a0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import fenlevex.SubscriptionStatus;
import fenlevex.VpnStatistics;

/**
 * DataStore-backed storage for the last tunnel, stop reason, started value and statistics, with
 * flows that read them back.
 */
public final class TunnelStore {
    public static final ng.h_2[] $$delegatedProperties;
    public final Context context;
    public final x0.c_2 dataStoreDelegate;
    public final y0.e_2 startedKey;
    public final IndexedFlow statisticsFlow;
    public final y0.e_2 statisticsKey;
    public final AtomicReference<VpnStatistics> statisticsRef;
    public final y0.e_2 stopReasonKey;
    public final IndexedFlow stopReasonFlow;
    public final IndexedFlow tunnelFlow;
    public final y0.e_2 lastTunnelKey;
    public final IndexedFlow lastTunnelDisplayFlow;
    public final y0.e_2 lastTunnelDisplayKey;

    static {
        // A single delegated-property reference; getDataStore reads it at index 0.
        ng.h_2[] properties = new ng.h_2[1];
        hg.n_2 reference = new hg.n_2(TunnelStore.class);
        hg.t_2.a.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public TunnelStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The store is named "tunnel" and the keys are fixed strings, so renaming any of them
        // loses data already stored.
        this.dataStoreDelegate = rg.b0_2.t("tunnel");
        this.lastTunnelKey = new y0.e_2("last_tunnel");
        this.lastTunnelDisplayKey = new y0.e_2("last_tunnel_display");
        this.stopReasonKey = new y0.e_2("stop_reason");
        this.statisticsKey = new y0.e_2("statistics");
        this.startedKey = new y0.e_2("started");
        // Starts empty and is set only when a statistics save runs.
        this.statisticsRef = new AtomicReference<>();
        // All four flows read the same store data and differ only by index: 0 tunnel, 1 display, 2
        // stop reason, 3 statistics.
        this.tunnelFlow = new IndexedFlow(getDataStore(context).a(), this, 0);
        this.lastTunnelDisplayFlow = new IndexedFlow(getDataStore(context).a(), this, 1);
        this.stopReasonFlow = new IndexedFlow(getDataStore(context).a(), this, 2);
        this.statisticsFlow = new IndexedFlow(getDataStore(context).a(), this, 3);
    }

    public final v0.g_2 getDataStore(Context context) {
        return (v0.g_2) this.dataStoreDelegate.i(context, $$delegatedProperties[0]);
    }

    public final Object saveStatistics(VpnStatistics vpnStatistics, ContinuationImpl continuation) {
        // A suspension marker is passed through; otherwise the edit finished and Unit is returned.
        Object edited = a0_2.n(getDataStore(this.context), new StatisticsSaver(this, vpnStatistics, null), continuation);
        if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edited;
        }
        return Unit.INSTANCE;
    }

    public final Object saveLastTunnel(String key, String value, Continuation continuation) {
        // A suspension marker is passed through; otherwise the edit finished and Unit is returned.
        Object edited = a0_2.n(getDataStore(this.context), new StringPrefsSaver(this, key, value, null), continuation);
        if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edited;
        }
        return Unit.INSTANCE;
    }

    public final Object saveStopReason(SubscriptionStatus subscriptionStatus, ContinuationImpl continuation) {
        // A suspension marker is passed through; otherwise the edit finished and Unit is returned.
        Object edited = a0_2.n(getDataStore(this.context), new EnumPrefSaver(this, subscriptionStatus, null), continuation);
        if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edited;
        }
        return Unit.INSTANCE;
    }
}
