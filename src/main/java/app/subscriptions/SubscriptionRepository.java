/*
 * Loads subscription products from Firebase Remote Config. loadRemoteConfig clears the replayed
 * state and starts a fetch whose completion goes to FetchCompleteListener. fetchSubscriptions
 * reads the current subscriptions string and decodes it on the IO dispatcher through
 * SubscriptionsFetcher. It returns either the list or the coroutine suspension marker. state and
 * stateView refer to the same flow.
 */
package app.subscriptions;

import analytics.AnalyticsTracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SubscriptionRepository {
    public final AnalyticsTracker analytics;
    public final ProductConfigStore productParser;
    public final MutableSharedFlow state;
    public final MutableSharedFlow stateView;
    public final TunnelConfigParser tunnelParser;

    public SubscriptionRepository(AnalyticsTracker analytics, TunnelConfigParser remoteTunnelConfigParser, ProductConfigStore remoteProductConfigParser) {
        super();
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(remoteTunnelConfigParser, "remoteTunnelConfigParser");
        Intrinsics.checkNotNullParameter(remoteProductConfigParser, "remoteProductConfigParser");
        this.analytics = analytics;
        this.tunnelParser = remoteTunnelConfigParser;
        this.productParser = remoteProductConfigParser;
        // Replay 1 with no extra buffer means new collectors get only the latest value, and
        // SUSPEND makes emitters wait for slow subscribers instead of dropping values.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.state = flow;
        this.stateView = flow;
    }

    public final Object fetchSubscriptions(Continuation callback) {
        // The value is read before switching to IO, so the fetcher decodes the value active at
        // call time; undecodable text becomes an empty list there.
        String json = FirebaseRemoteConfig.getInstance().getString("subscriptions");
        return BuildersKt.withContext(Dispatchers.getIO(), new SubscriptionsFetcher(this.productParser, json, null), callback);
    }

    public final void loadRemoteConfig() {
        // The last outcome is forgotten, so readers wait for this fetch.
        this.state.resetReplayCache();
        // FetchCompleteListener runs after success and failure alike.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new FetchCompleteListener(this));
    }
}
