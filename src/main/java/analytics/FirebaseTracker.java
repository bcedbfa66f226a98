package analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.c4_2;

import app.core.TaggedLambda;

import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.atomic.AtomicMarkableReference;

import reporting.CrashReporting;

import bundles.BundleUtils;

import crash.CrashController;
import crash.CrashCore;
import crash.LogMessageTask;

import metadata.MetadataLimits;
import metadata.MetadataPersistTask;

import jobs.QueuedTask;

import text.TextPattern;

import work.TaskQueue;

import nullsafety.NullChecks;

import tracking.AdImpression;
import tracking.AnalyticsEvent;
import tracking.AnalyticsTracker;

import common.KeyValue;
import common.StateHolder;

/**
 * Sends events to FirebaseAnalytics and writes the user id, screens and exceptions to crash
 * reporting.
 */
public final class FirebaseTracker implements AnalyticsTracker {
    public final Context context;
    public final StateHolder client;

    public final TextPattern separatorPattern;

    public FirebaseTracker(Context context) {
        NullChecks.checkParameter(context, "context");

        this.context = context;
        this.client = q4_2.o(new TaggedLambda(this, 4));

        // The " - " branch is tried first, so "Level - Start" becomes "Level_Start" rather than
        // "Level___Start"; any single whitespace, tabs included, becomes "_".
        this.separatorPattern = new TextPattern("(\\s-\\s|\\s)");
    }

    @Override
    public final void setUserId(String deviceId) {
        NullChecks.checkParameter(deviceId, "deviceId");

        f1_2 measurement = ((FirebaseAnalytics) this.client.getValue()).a;
        // getClass() makes a null measurement fail here with NullPointerException.
        measurement.getClass();
        measurement.f(new k1_2(measurement, deviceId, 0));

        c4_2 metadata = CrashReporting.getInstance().core.controller.userMetadata;
        metadata.getClass();
        // The id is sanitized with a limit of 1024 before storing; the result may be null, and the
        // comparison below allows for that.
        String trimmedId = MetadataLimits.sanitize(1024, deviceId);
        // The compare and set happen under one lock, so two calls with the same new id queue only
        // one persist.
        synchronized ((AtomicMarkableReference) metadata.i) {
            String current = (String) ((AtomicMarkableReference) metadata.i).getReference();
            // Nothing to persist when the id is unchanged.
            if (trimmedId == null ? current == null : trimmedId.equals(current)) {
                return;
            }
            ((AtomicMarkableReference) metadata.i).set(trimmedId, true);
        }
        ((TaskQueue) metadata.d).submit(new MetadataPersistTask(metadata, 0));
    }

    @Override
    public final String getUserId() {
        // Always null; the id goes to Firebase and crash metadata only.
        return null;
    }

    @Override
    public final void logEvent(AnalyticsEvent event) {
        NullChecks.checkParameter(event, "event");

        FirebaseAnalytics analytics = (FirebaseAnalytics) this.client.getValue();
        String eventName = event.toString();
        // Names are normalised the same way here and in logEventWithValue, so both methods log an
        // event under the same name.
        String name = this.separatorPattern.nativePattern.matcher(eventName).replaceAll("_");
        NullChecks.checkExpression(name, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

        f1_2 measurement = analytics.a;
        measurement.getClass();
        measurement.f(new r1_2(measurement, null, name, null, false));

    }

    @Override
    public final void logEventWithValue(AnalyticsEvent event, Object value) {
        NullChecks.checkParameter(event, "event");

        FirebaseAnalytics analytics = (FirebaseAnalytics) this.client.getValue();
        String name = event.toString();
        String eventName = this.separatorPattern.nativePattern.matcher(name).replaceAll("_");
        NullChecks.checkExpression(eventName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

        // The value is stringified here, unlike in logAdImpression.
        Bundle bundle = BundleUtils.toBundle(new KeyValue[]{new KeyValue("value", String.valueOf(value))});
        f1_2 measurement = analytics.a;
        measurement.getClass();
        measurement.f(new r1_2(measurement, null, eventName, bundle, false));
    }

    @Override
    public final void logAdImpression(AdImpression impression) {
        // value is passed as is, not stringified; impression is not null-checked.
        Bundle bundle = BundleUtils.toBundle(new KeyValue[]{
            new KeyValue("ad_platform", impression.platform),
            new KeyValue("ad_unit_name", impression.unitName),
            new KeyValue("ad_format", impression.format),
            new KeyValue("ad_source", impression.source),
            new KeyValue("value", impression.value),
            new KeyValue("currency", impression.currency)
        });
        f1_2 measurement = ((FirebaseAnalytics) this.client.getValue()).a;
        measurement.getClass();
        measurement.f(new r1_2(measurement, null, "ad_impression", bundle, false));
    }

    @Override
    public final void logScreen(String screen) {
        CrashCore core = CrashReporting.getInstance().core;
        core.getClass();
        // The screen is logged with the milliseconds since core.startTime; screen itself is not
        // null-checked.
        long elapsed = System.currentTimeMillis() - core.startTime;
        CrashController controller = core.controller;
        controller.getClass();
        LogMessageTask task = new LogMessageTask(controller, elapsed, screen);
        controller.taskQueue.submit(task);
    }

    @Override
    public final void logException(Throwable e) {
        NullChecks.checkParameter(e, "e");
        CrashController controller = CrashReporting.getInstance().core.controller;
        Thread currentThread = Thread.currentThread();
        controller.getClass();
        long now = System.currentTimeMillis();
        // The timestamp and thread are captured at call time, before the report waits in the
        // queue.
        kv report = new kv(controller, now, e, currentThread);
        TaskQueue queue = controller.taskQueue;
        queue.getClass();
        queue.submit(new QueuedTask(queue, 3, report));
    }
}
