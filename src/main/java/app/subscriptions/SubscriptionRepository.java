package app.subscriptions;

import analytics.AnalyticsTracker;

import com.applovin.exoplayer2.a.s;

import configclient.FetchedConfigContinuation;
import configclient.RemoteConfigClient;

import continuations.IndexedContinuation;

import coroutine.SuspendCallback;

import coroutines.CoroutineCalls;

import dispatchers.AppDispatchers;

import executors.InlineExecutor;

import fetching.FetchHandler;
import fetching.FetchType;
import fetching.StateHolder;

import flow.EventFlow;

import flows.FlowFactory;

import java.util.HashMap;

import provider.RemoteConfigProvider;

import scheduling.TaskDispatcher;

public final class SubscriptionRepository {
    public final AnalyticsTracker analytics;
    public final ProductConfigStore productParser;
    public final EventFlow state;
    public final EventFlow stateView;
    public final TunnelConfigParser tunnelParser;

    public SubscriptionRepository(AnalyticsTracker analytics, TunnelConfigParser remoteTunnelConfigParser, ProductConfigStore remoteProductConfigParser) {
        super();
        NullChecks.checkParameter(analytics, "analytics");
        NullChecks.checkParameter(remoteTunnelConfigParser, "remoteTunnelConfigParser");
        NullChecks.checkParameter(remoteProductConfigParser, "remoteProductConfigParser");
        this.analytics = analytics;
        this.tunnelParser = remoteTunnelConfigParser;
        this.productParser = remoteProductConfigParser;
        EventFlow flow = FlowFactory.create(0);
        // state and stateView are the same flow instance, so anything emitted through state is
        // seen by stateView readers.
        this.state = flow;
        this.stateView = flow;
    }

    /**
     * Reads the raw "subscriptions" config string and decodes it on the worker dispatcher; a
     * decode failure yields an empty list.
     */
    public final Object fetchSubscriptions(SuspendCallback callback) {
        String key = RemoteConfigProvider.getInstance().getString("subscriptions");
        ProductConfigStore parser = this.productParser;
        parser.getClass();
        TaskDispatcher primaryDispatcher = AppDispatchers.primary;
        return CoroutineCalls.runOn(callback, AppDispatchers.worker, new SubscriptionsFetcher(parser, key, null));
    }

    public final void loadRemoteConfig() {
        EventFlow state = this.state;

        // Runs under the flow's monitor so the index update cannot interleave with other threads
        // locking the same flow.
        synchronized (state) {
            // reset the buffer indices
            state.updateBuffer(state.head() + state.bufferSize, state.collectorIndex, state.head() + state.bufferSize, (state.head() + state.bufferSize) + state.queueSize);
        }

        RemoteConfigClient remoteConfig = RemoteConfigProvider.getInstance();
        FetchHandler remoteConfigSettings = remoteConfig.fetchHandler;
        StateHolder metadata = remoteConfigSettings.metadata;
        metadata.getClass();
        // The minimum fetch interval comes from stored preferences, falling back to
        // FetchHandler.DEFAULT_FETCH_INTERVAL when never set.
        long fetchingTimeout = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_FETCH_INTERVAL);
        // The headers are copied so adding the fetch-type header leaves the handler's own map
        // unchanged.
        HashMap customHeaders = new HashMap<>(remoteConfigSettings.customHeaders);
        customHeaders.put("X-Firebase-RC-Fetch-Type", FetchType.BASE.getValue() + "/1");
        // Token first, then the fetch on the handler executor; the onSuccessTask steps are skipped
        // after a failure, while FetchCompleteListener runs either way.
        remoteConfigSettings.tokenProvider.requestToken()
                .continueWithTask(remoteConfigSettings.executor, new s(remoteConfigSettings, fetchingTimeout, customHeaders))
                .onSuccessTask(InlineExecutor.INSTANCE, new IndexedContinuation(17))
                .onSuccessTask(remoteConfig.executor, new FetchedConfigContinuation(remoteConfig))
                .addOnCompleteListener(new FetchCompleteListener(this, 0));
    }
}
