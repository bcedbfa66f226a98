/*
 * Sends analytics events to Firebase Analytics, and ids, screens and exceptions to Crashlytics.
 * The lambda given to LazyKt.lazy creates the FirebaseAnalytics client on the first getValue(),
 * while Crashlytics is fetched through getInstance() on each call. Event names go through
 * separatorPattern, so spaces and spaced dashes become underscores before logging.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import app.core.TaggedLambda;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseTracker implements AnalyticsTracker {
    public final Context context;
    public final Lazy client;

    /**
     * Matches either whitespace, a dash and whitespace, or a single whitespace character. The
     * three-character form is tried first, so "Video Played - Home" becomes "Video_Played_Home"
     * rather than "Video_Played_-_Home", while two spaces in a row give two underscores.
     */
    public final Pattern separatorPattern;

    public FirebaseTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.client = LazyKt.lazy(new TaggedLambda(this, 4));

        this.separatorPattern = Pattern.compile("(\\s-\\s|\\s)");
    }

    @Override
    public final void setUserId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");

        ((FirebaseAnalytics) this.client.getValue()).setUserId(deviceId);
        // The same id is set on Crashlytics so that crash reports carry it too.
        FirebaseCrashlytics.getInstance().setUserId(deviceId);
    }

    @Override
    public final String getUserId() {
        return null;
    }

    @Override
    public final void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        FirebaseAnalytics analytics = (FirebaseAnalytics) this.client.getValue();
        String eventName = event.toString();
        String name = this.separatorPattern.matcher(eventName).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(name, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

        analytics.logEvent(name, null);

    }

    @Override
    public final void logEventWithValue(AnalyticsEvent event, Object value) {
        Intrinsics.checkNotNullParameter(event, "event");

        FirebaseAnalytics analytics = (FirebaseAnalytics) this.client.getValue();
        String name = event.toString();
        String eventName = this.separatorPattern.matcher(name).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(eventName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

        // The value is sent as a string under "value", so null becomes "null".
        Bundle bundle = BundleKt.bundleOf(new Pair("value", String.valueOf(value)));
        analytics.logEvent(eventName, bundle);
    }

    @Override
    public final void logAdImpression(AdImpression impression) {
        // Unlike logEventWithValue, this puts the value in the bundle as it is, without
        // String.valueOf. The impression itself is not null-checked.
        Bundle bundle = BundleKt.bundleOf(new Pair[]{
            new Pair("ad_platform", impression.platform),
            new Pair("ad_unit_name", impression.unitName),
            new Pair("ad_format", impression.format),
            new Pair("ad_source", impression.source),
            new Pair("value", impression.value),
            new Pair("currency", impression.currency)
        });
        ((FirebaseAnalytics) this.client.getValue()).logEvent("ad_impression", bundle);
    }

    @Override
    public final void logScreen(String screen) {
        // The screen itself is not null-checked.
        FirebaseCrashlytics.getInstance().log(screen);
    }

    @Override
    public final void logException(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Recorded as a non-fatal exception, and nothing goes to Firebase Analytics.
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
