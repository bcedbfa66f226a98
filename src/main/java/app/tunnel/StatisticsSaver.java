/*
 * Serves as the DataStore edit body behind TunnelStore.saveStatistics. It puts the VpnStatistics
 * into the store's in-memory statisticsRef, then encodes it to JSON with the serializer from
 * VpnStatistics.Companion and writes that string under statisticsKey. create binds the
 * MutablePreferences being edited, and invoke runs the body at once without suspending.
 */
package app.tunnel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import fenlevex.VpnStatistics;
import fenlevex.VpnStatisticsCompanion;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class StatisticsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final TunnelStore store;
    public final VpnStatistics statistics;

    public StatisticsSaver(TunnelStore tunnelStore, VpnStatistics vpnStatistics, Continuation continuation) {
        super(2, continuation);
        this.store = tunnelStore;
        this.statistics = vpnStatistics;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StatisticsSaver statisticsSaver = new StatisticsSaver(this.store, this.statistics, continuation);
        // Binding here is required, because invokeSuspend casts and writes through this field.
        statisticsSaver.preferences = value;
        return statisticsSaver;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        StatisticsSaver saver = (StatisticsSaver) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The in-memory copy is set before encoding, so if encoding throws, statisticsRef already
        // holds the new value while the edit fails and no string is committed.
        this.store.statisticsRef.set(this.statistics);
        VpnStatisticsCompanion companion = VpnStatistics.Companion;
        VpnStatistics vpnStatistics = this.statistics;
        Json json = (Json) VpnStatistics.JSON.getValue();
        KSerializer serializer = companion.serializer();
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // The preference keeps only this string form, so anything reading statisticsKey has to
        // decode it with the same VpnStatistics serializer.
        String string = json.encodeToString(serializer, vpnStatistics);
        mutablePreferences.set(this.store.statisticsKey, string);
        return Unit.INSTANCE;
    }
}
