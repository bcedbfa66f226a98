/*
 * Fans every tracker call out to the list in trackers, which the lambda given to LazyKt.lazy
 * builds the first time getTrackers() is called. It also keeps the last device id itself, so its
 * getUserId can return the id, while the Firebase and Amplitude trackers both return null from
 * theirs.
 */
package analytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.core.TaggedLambda;


public final class CompositeTracker implements AnalyticsTracker {
    public final FirebaseTracker google;
    public final AmplitudeTracker amplitude;
    public final Lazy trackers;

    /**
     * Null until setUserId is first called, so getUserId returns null before then.
     */
    public String deviceId;

    public CompositeTracker(FirebaseTracker google, AmplitudeTracker amplitude) {
        Intrinsics.checkNotNullParameter(google, "google");
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        this.google = google;
        this.amplitude = amplitude;
        this.trackers = LazyKt.lazy(new TaggedLambda(this, 5));
    }

    @Override
    public final void setUserId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // The id is stored before the fan-out, so getUserId reflects it even if a delegate throws
        // partway through.
        this.deviceId = deviceId;

        // Delegates are called in list order in this method and in every method below. An
        // exception from one of them stops the remaining delegates from receiving the call.
        for (AnalyticsTracker tracker : (List<AnalyticsTracker>) getTrackers()) {
            tracker.setUserId(deviceId);
        }
    }

    @Override
    public final String getUserId() {
        return this.deviceId;
    }



    @Override
    public final void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logEvent(event);
        }
    }

    @Override
    public final void logEventWithValue(AnalyticsEvent event, Object value) {
        Intrinsics.checkNotNullParameter(event, "event");

        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logEventWithValue(event, value);
        }
    }

    @Override
    public final void logAdImpression(AdImpression impression) {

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
        Intrinsics.checkNotNullParameter(e, "e");

        for (AnalyticsTracker analyticsTracker : (List<AnalyticsTracker>) getTrackers()) {
            analyticsTracker.logException(e);
        }
    }

    /**
     * Returns a raw List, which every caller here casts to List<AnalyticsTracker>. The first call
     * runs the lazy initialiser that builds the list.
     */
    public final List getTrackers() {
        return (List) this.trackers.getValue();
    }
}
