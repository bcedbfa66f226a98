/*
 * Keeps four subscription values in a Preferences DataStore named "ki": strings under "active" and
 * "pending", and longs under "check" and "bill". Each value is read through its own KeyFlowMapper
 * over the store's data. Writes go through PreferencesKt.edit with small edit blocks: saveDate
 * writes checkKey, and savePendingId sets or removes pendingKey.
 */
package app.qiwi.payment;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;
import kotlinx.coroutines.flow.Flow;

public final class SubscriptionStore {

    /**
     * The delegate's getValue takes a KProperty, and this array supplies the one that describes
     * getStore.
     */
    public static final KProperty[] PROPERTIES = {
            new PropertyReference1Impl(SubscriptionStore.class, "store", "getStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};

    public final Context context;
    public final ReadOnlyProperty storeDelegate;

    public final Preferences.Key<String> activeKey;
    public final Preferences.Key<Long> checkKey;
    public final Preferences.Key<String> pendingKey;
    public final Preferences.Key<Long> billKey;

    public final Flow<String> activeFlow;
    public final Flow<Long> checkFlow;
    public final Flow<String> pendingFlow;
    public final Flow<Long> billFlow;


    public SubscriptionStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        // The arguments are the file name, no corruption handler, an empty migration list, and a
        // scope on the IO dispatcher with a SupervisorJob, so a failed child job does not cancel
        // the scope.
        storeDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("ki", null, c -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));

        activeKey = PreferencesKeys.stringKey("active");
        checkKey = PreferencesKeys.longKey("check");
        pendingKey = PreferencesKeys.stringKey("pending");
        billKey = PreferencesKeys.longKey("bill");

        // activeFlow gets selector 0, checkFlow 1, pendingFlow 2 and billFlow 3, and each mapper
        // wraps the store's data flow.
        activeFlow = new KeyFlowMapper(getStore(context).getData(), this, 0);
        checkFlow = new KeyFlowMapper(getStore(context).getData(), this, 1);
        pendingFlow = new KeyFlowMapper(getStore(context).getData(), this, 2);
        billFlow = new KeyFlowMapper(getStore(context).getData(), this, 3);
    }

    public final DataStore<Preferences> getStore(Context context) {
        return (DataStore<Preferences>) storeDelegate.getValue(context, PROPERTIES[0]);
    }

    /**
     * Writes date under checkKey through SetDateEffect. Returns the suspension marker unchanged,
     * otherwise Unit.INSTANCE.
     */
    public final Object saveDate(long date, Continuation continuation) {
        DataStore dataStore = getStore(context);
        SetDateEffect effect = new SetDateEffect(this, date, null);

        Object result = PreferencesKt.edit(dataStore, effect, continuation); // write to store
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; // return result or propagate suspension
    }



    /**
     * A null pendingId deletes pendingKey instead of storing a value, through SetPendingIdEffect.
     */
    public final Object savePendingId(String pendingId, Continuation d_) {
        Object result;
        DataStore store = getStore(context);
        // The null completion works here: when edit runs the block, invoke makes a copy bound to
        // the edited preferences and to edit's own continuation.
        SetPendingIdEffect pendingId2 = new SetPendingIdEffect(pendingId, this, null);

        result = PreferencesKt.edit(store, pendingId2, d_);

        // Passes COROUTINE_SUSPENDED up so the caller suspends until the write finishes; otherwise
        // the write is already done.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result; // return coroutine suspension
        }

        return Unit.INSTANCE;
    }
}
