/*
 * Forwards analytics calls to an Amplitude client that the lambda given to LazyKt.lazy builds on
 * the first client.getValue(), so constructing the tracker does no client work. Each logging call
 * sends the event's toString() name to track, in some cases with string-valued properties.
 */
package analytics;

import android.content.Context;

import app.core.TaggedLambda;

import com.amplitude.android.Amplitude;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends events to the Amplitude client that client.getValue() supplies.
 */
public final class AmplitudeTracker implements AnalyticsTracker {
    public final Context context;

    public final Lazy client;


    public AmplitudeTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");


        this.context = context;
        this.client = LazyKt.lazy(new TaggedLambda(this, 3));

    }


    @Override
    public final void setUserId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        ((Amplitude) client.getValue()).setDeviceId(deviceId);
    }

    @Override
    public final String getUserId() {
        return null;
    }




    @Override
    public final void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((Amplitude) this.client.getValue()).track(event.toString());
    }

    @Override
    public final void logEventWithValue(AnalyticsEvent event, Object value) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((Amplitude) this.client.getValue()).track(event.toString(), MapsKt.mapOf(new Pair("type", String.valueOf(value))));
    }

    @Override
    public final void logAdImpression(AdImpression impression) {
        ((Amplitude) this.client.getValue()).track("AD_IMPRESSION", MapsKt.mapOf(new Pair[]{
            new Pair("source", impression.source),
            new Pair("format", impression.format),
            new Pair("unit", impression.unitName),
            new Pair("value", String.valueOf(impression.value))
        }));
    }

    @Override
    public final void logScreen(String screen) {
    }

    @Override
    public final void logException(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
