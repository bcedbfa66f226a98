/*
 * Holds what the update check needs: the remote config source, a context, the activity provider
 * and this build's version code.
 */
package app.cache;

import android.content.Context;

import app.core.TaggedLambda;
import app.subscriptions.SubscriptionRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import navigation.RootNavigator;

/**
 * Knows this build's version code (major * 10000 + minor * 100 + patch), which the start flow
 * compares with the remote minimum_version_code, and the activity that asks for an update.
 */
public final class DeprecationController {
    public final SubscriptionRepository remoteConfig;
    public final Context context;
    public final RootNavigator activityProvider;
    public final Lazy<Long> versionCode;

    public DeprecationController(SubscriptionRepository remoteConfig, Context context, RootNavigator activityProvider) {
        this.remoteConfig = remoteConfig;
        this.context = context;
        this.activityProvider = activityProvider;
        // Lazy computes the code on the first getValue and reuses it after that; Kotlin's default
        // lazy is synchronized, so concurrent first reads compute it only once.
        this.versionCode = LazyKt.lazy(new TaggedLambda(this, 6));
    }
}
