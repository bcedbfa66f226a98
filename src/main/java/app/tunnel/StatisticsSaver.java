package app.tunnel;

import com.google.android.gms.internal.measurement.o0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import fenlevex.VpnStatistics;
import fenlevex.VpnStatisticsCompanion;

/**
 * DataStore edit body that records statistics both in memory and as one serialized string.
 */
public final class StatisticsSaver extends SuspendLambda implements Function2 {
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
        statisticsSaver.preferences = value;
        return statisticsSaver;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        StatisticsSaver saver = (StatisticsSaver) create((y0.a_2) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs directly, and Unit is always returned, never a suspension marker.
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0_2.B(result);
        y0.a_2 mutablePreferences = (y0.a_2) this.preferences;
        // The in-memory copy is set before encoding, so it changes even if encoding then throws.
        this.store.statisticsRef.set(this.statistics);
        VpnStatisticsCompanion companion = VpnStatistics.Companion;
        VpnStatistics vpnStatistics = this.statistics;
        gh.b_2 json = (gh.b_2) VpnStatistics.lazySerializer.getValue();
        ch.b_2 serializer = companion.serializer();
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        hh.l_2 writer = new hh.l_2();
        String string;
        try {
            za.b_2.C(json, writer, serializer, vpnStatistics);
            string = writer.toString();
        } finally {
            writer.b();
        }
        // Stored as one string under the statistics key; a later save replaces it.
        mutablePreferences.d(this.store.statisticsKey, string);
        return Unit.INSTANCE;
    }
}
