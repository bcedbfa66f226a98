package analytics;

import android.content.Context;

import app.core.TaggedLambda;

import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.q4_2;

import remote.EventClient;

import events.EventTracking;

import nullsafety.NullChecks;

import tracking.AdImpression;
import tracking.AnalyticsEvent;
import tracking.AnalyticsTracker;

import common.KeyValue;
import common.StateHolder;

import collections.MapUtils;

/**
 * Sends events to the EventClient that client.getValue() supplies.
 */
public final class AmplitudeTracker implements AnalyticsTracker {
    public final Context context;

    public final StateHolder client;


    public AmplitudeTracker(Context context) {
        NullChecks.checkParameter(context, "context");


        this.context = context;
        this.client = q4_2.o(new TaggedLambda(this, 3));

    }


    @Override
    public final void setUserId(String deviceId) {
        NullChecks.checkParameter(deviceId, "deviceId");
        ((EventClient) client.getValue()).setDeviceId(deviceId);
    }

    @Override
    public final String getUserId() {
        // Always null; the device id is only passed on, not kept here.
        return null;
    }




    @Override
    public final void logEvent(AnalyticsEvent event) {
        NullChecks.checkParameter(event, "event");
        // The event name is event.toString(), with no properties.
        EventTracking.track((EventClient) this.client.getValue(), event.toString(), null, 6);
    }

    @Override
    public final void logEventWithValue(AnalyticsEvent event, Object value) {
        NullChecks.checkParameter(event, "event");
        // String.valueOf turns a null value into "null" under the key "type".
        EventTracking.track((EventClient) this.client.getValue(), event.toString(), o0_2.t(new KeyValue("type", String.valueOf(value))), 4);
    }

    @Override
    public final void logAdImpression(AdImpression impression) {
        // impression is not null-checked, so a null impression throws on field access.
        EventTracking.track((EventClient) this.client.getValue(), "AD_IMPRESSION", MapUtils.toMap(new KeyValue[]{
            new KeyValue("source", impression.source),
            new KeyValue("format", impression.format),
            new KeyValue("unit", impression.unitName),
            new KeyValue("value", String.valueOf(impression.value))
        }), 4);
    }

    @Override
    public final void logScreen(String screen) {
    }

    @Override
    public final void logException(Throwable e) {
        // Checked for null but not reported.
        NullChecks.checkParameter(e, "e");
    }
}
