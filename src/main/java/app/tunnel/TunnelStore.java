/*
 * Persists tunnel data in a Preferences DataStore named "tunnel": the last tunnel's name and
 * display name, a stop reason, statistics as JSON and a long start value. Each save method runs
 * one DataStore edit with its own saver body and passes the edit's suspension through. Four
 * TunnelStoreFlow objects wrap the same data stream and differ only in the index, 0 to 3, that
 * each receives. statisticsRef mirrors the last statistics saved in this process.
 */
package app.tunnel;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import fenlevex.SubscriptionStatus;
import fenlevex.VpnStatistics;

public final class TunnelStore {
    public static final KProperty[] $$delegatedProperties;
    public final Context context;
    public final ReadOnlyProperty dataStoreDelegate;
    public final Preferences.Key<Long> startedKey;
    public final TunnelStoreFlow statisticsFlow;
    public final Preferences.Key<String> statisticsKey;
    public final AtomicReference<VpnStatistics> statisticsRef;
    public final Preferences.Key<String> stopReasonKey;
    public final TunnelStoreFlow stopReasonFlow;
    public final TunnelStoreFlow tunnelFlow;
    public final Preferences.Key<String> lastTunnelKey;
    public final TunnelStoreFlow lastTunnelDisplayFlow;
    public final Preferences.Key<String> lastTunnelDisplayKey;

    static {
        // The array has one entry, for the dataStore delegated property, and getDataStore passes
        // it as the property argument to the delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(TunnelStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public TunnelStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The DataStore gets no corruption handler and no migrations. Its scope runs on the IO
        // dispatcher with a SupervisorJob, so one failed child job does not cancel the scope or
        // later DataStore work.
        this.dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("tunnel", null, c -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        this.lastTunnelKey = PreferencesKeys.stringKey("last_tunnel");
        this.lastTunnelDisplayKey = PreferencesKeys.stringKey("last_tunnel_display");
        this.stopReasonKey = PreferencesKeys.stringKey("stop_reason");
        this.statisticsKey = PreferencesKeys.stringKey("statistics");
        // startedKey is the only long key, and LongPrefSaver writes it.
        this.startedKey = PreferencesKeys.longKey("started");
        // statisticsRef holds null until StatisticsSaver runs in this process; it is not filled
        // from disk here.
        this.statisticsRef = new AtomicReference<>();
        // The flows are built in the constructor, so creating a TunnelStore already obtains the
        // DataStore from the delegate.
        this.tunnelFlow = new TunnelStoreFlow(getDataStore(context).getData(), this, 0);
        this.lastTunnelDisplayFlow = new TunnelStoreFlow(getDataStore(context).getData(), this, 1);
        this.stopReasonFlow = new TunnelStoreFlow(getDataStore(context).getData(), this, 2);
        this.statisticsFlow = new TunnelStoreFlow(getDataStore(context).getData(), this, 3);
    }

    public final DataStore<Preferences> getDataStore(Context context) {
        // The preferencesDataStore delegate keeps the DataStore it creates, so repeated calls
        // return the same instance.
        return (DataStore<Preferences>) this.dataStoreDelegate.getValue(context, $$delegatedProperties[0]);
    }

    public final Object saveStatistics(VpnStatistics vpnStatistics, Continuation continuation) {
        Object edited = PreferencesKt.edit(getDataStore(this.context), new StatisticsSaver(this, vpnStatistics, null), continuation);
        // When edit suspends it returns COROUTINE_SUSPENDED, and that marker is passed up so the
        // caller resumes later. Otherwise the edit has finished and Unit is returned.
        if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edited;
        }
        return Unit.INSTANCE;
    }

    public final Object saveLastTunnel(String name, String displayName, Continuation continuation) {
        // Writes name and displayName together through StringPrefsSaver, so both land in one
        // commit.
        Object edited = PreferencesKt.edit(getDataStore(this.context), new StringPrefsSaver(this, name, displayName, null), continuation);
        if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edited;
        }
        return Unit.INSTANCE;
    }

    public final Object saveStopReason(SubscriptionStatus subscriptionStatus, Continuation continuation) {
        // EnumPrefSaver stores the status's enum name, so readers of stopReasonKey get a string,
        // not the enum.
        Object edited = PreferencesKt.edit(getDataStore(this.context), new EnumPrefSaver(this, subscriptionStatus, null), continuation);
        if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edited;
        }
        return Unit.INSTANCE;
    }
}
