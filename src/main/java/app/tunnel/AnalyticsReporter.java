/*
 * Holds the AnalyticsTracker passed in and exposes it as the public analytics field. The
 * constructor fails fast with a Kotlin null-parameter exception if any of its three arguments is
 * null, before anything is stored.
 */
package app.tunnel;

import android.content.Context;

import analytics.AnalyticsTracker;
import app.subscriptions.TunnelConfigParser;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsReporter {
    public final AnalyticsTracker analytics;

    public AnalyticsReporter(Context context, AnalyticsTracker analyticsTracker, TunnelConfigParser remoteTunnelConfigParser) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");
        Intrinsics.checkNotNullParameter(remoteTunnelConfigParser, "remoteTunnelConfigParser");
        this.analytics = analyticsTracker;
    }
}
