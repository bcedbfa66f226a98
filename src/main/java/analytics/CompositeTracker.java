package analytics;

import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

import app.core.TaggedLambda;

import nullsafety.NullChecks;

import tracking.AdImpression;
import tracking.AnalyticsEvent;
import tracking.AnalyticsTracker;

import common.StateHolder;

/**
 * Forwards every call to each tracker from getTrackers(), in list order.
 */
public final class CompositeTracker implements AnalyticsTracker {
    public final FirebaseTracker google;
    public final AmplitudeTracker amplitude;
    public final StateHolder trackers;

    public String deviceId;

    public CompositeTracker(FirebaseTracker google, AmplitudeTracker amplitude) {
        NullChecks.checkParameter(google, "google");
        NullChecks.checkParameter(amplitude, "amplitude");
        this.google = google;
        this.amplitude = amplitude;
        this.trackers = q4_2.o(new TaggedLambda(this, 5));
    }

    @Override
    public final void setUserId(String deviceId) {
        NullChecks.checkParameter(deviceId, "deviceId");
        // Stored before forwarding, so getUserId returns it even if a tracker throws.
        this.deviceId = deviceId;

        for (AnalyticsTracker tracker : (List<AnalyticsTracker>) getTrackers()) {
            tracker.setUserId(deviceId);
        }
    }

    @Override
    public final String getUserId() {
        // Null until setUserId has been called.
        return this.deviceId;
    }



    @Override
    public final void logEvent(AnalyticsEvent event) {
        NullChecks.checkParameter(event, "event");

        // An exception from one tracker stops the trackers after it.
        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logEvent(event);
        }
    }

    @Override
    public final void logEventWithValue(AnalyticsEvent event, Object value) {
        NullChecks.checkParameter(event, "event");

        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logEventWithValue(event, value);
        }
    }

    @Override
    public final void logAdImpression(AdImpression impression) {

        // No null check here; each tracker sees the impression as passed.
        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logAdImpression(impression);
        }
    }


    @Override
    public final void logScreen(String screen) {

        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logScreen(screen);
        }
    }

    @Override
    public final void logException(Throwable e) {
        NullChecks.checkParameter(e, "e");

        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logException(e);
        }
    }

    /**
     * Returns a raw List; the callers above cast it to List<AnalyticsTracker>.
     */
    public final List getTrackers() {
        return (List) this.trackers.getValue();
    }
}
