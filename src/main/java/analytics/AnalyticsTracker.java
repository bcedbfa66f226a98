/*
 * The contract the rest of the app reports through; callers name events by AnalyticsEvent
 * constants and never see the backends.
 */
package analytics;

/**
 * Where the app reports what users do: CompositeTracker fans each call out to Firebase and
 * Amplitude.
 */
public interface AnalyticsTracker {
    void setUserId(String deviceId);

    String getUserId();

    void logEvent(AnalyticsEvent event);

    /**
     * FailureTrackingBlock passes a failure's toString here as the value.
     */
    void logEventWithValue(AnalyticsEvent event, Object value);

    void logAdImpression(AdImpression impression);

    /** A line for the crash log: a screen, or a message about what went wrong. */
    void logScreen(String screen);

    void logException(Throwable e);
}
