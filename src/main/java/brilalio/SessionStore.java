/*
 * Owns a preferences DataStore named main and two boolean keys, first_time and
 * free_session_confirmed. The store comes from a preferencesDataStore delegate, read through the
 * single KProperty in delegatedProperties. It runs with no migrations, in an IO dispatcher scope
 * under a SupervisorJob. Two SessionFlowSource objects, with modes 0 and 1, wrap the store's data
 * flow. markFreeSessionConfirmed writes the confirmed key through ConfirmedFlagWriter.
 */
package brilalio;

import android.content.Context;


import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;
import kotlinx.coroutines.flow.Flow;

public final class SessionStore {
    public static final KProperty[] delegatedProperties;
    public final Preferences.Key<Boolean> firstTimeFlag;
    public final Preferences.Key<Boolean> freeSessionConfirmedFlag;
    public final SessionFlowSource firstTimeFlow;
    public final SessionFlowSource freeSessionConfirmedFlow;
    public final Context context;
    public final ReadOnlyProperty dataStoreDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        // The property reference names a dataStore getter that takes a Context, and it serves as
        // the KProperty argument passed to the delegate.
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(SessionStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        properties[0] = dataStoreProperty;
        delegatedProperties = properties;
    }

    public SessionStore(Context context) {
        this.context = context;
        // The delegate must be assigned before getDataStore is first called below. Its migrations
        // lambda returns an empty list, so no migrations run.
        this.dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("main", null, c -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        this.firstTimeFlag = PreferencesKeys.booleanKey("first_time");
        this.freeSessionConfirmedFlag = PreferencesKeys.booleanKey("free_session_confirmed");
        Flow firstData = getDataStore(context).getData();
        this.firstTimeFlow = new SessionFlowSource(firstData, this, 0);
        // getDataStore is called a second time with the same context and property, and each call
        // reads the delegate again.
        Flow secondData = getDataStore(context).getData();
        this.freeSessionConfirmedFlow = new SessionFlowSource(secondData, this, 1);
    }

    public final DataStore<Preferences> getDataStore(Context context) {
        KProperty property = delegatedProperties[0];
        return (DataStore<Preferences>) this.dataStoreDelegate.getValue(context, property);
    }

    /** Records that the user confirmed the free session. */
    public final Object markFreeSessionConfirmed(Continuation continuation) {
        return PreferencesKt.edit(getDataStore(this.context), new ConfirmedFlagWriter(this, null), continuation);
    }
}
