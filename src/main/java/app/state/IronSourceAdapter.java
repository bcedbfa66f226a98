/*
 * Gathers the IronSource mediation pieces: analytics, consent, interstitial and rewarded ad
 * controllers and a subscription repository, each rejected if null at construction. The
 * constructor fixes active at true, so shouldShowAdsFlow emits a single true, and it creates an
 * init listener that holds this adapter. requestIronSourceInit starts the SDK for the interstitial
 * and rewarded units, using the activity held by the rewarded controller. startRewardAdAutoLoading
 * passes a coroutine scope to the rewarded controller so it can keep an ad loaded.
 * ImpressionDataForwarder reaches analytics through the public field.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;
import com.ironsource.mediationsdk.IronSource;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ads.ConsentManager;
import ads.AdController;
import ads.IronSourceInterstitialAd;
import ads.IronSourceRewardedAd;
import app.subscriptions.SubscriptionRepository;
import analytics.AnalyticsTracker;
import kotlin.collections.CollectionsKt;

public final class IronSourceAdapter implements mediation.AdController {

    public final AnalyticsTracker analytics;
    public final ConsentManager consentController;
    public final IronSourceInterstitialAd interstitial;
    public final SubscriptionRepository remoteConfig;
    public final IronSourceRewardedAd rewarded;
    public final boolean active;
    public final callbacks.IronSourceInitListener initializer;
    public final String networkName;
    public final String appKey;
    /**
     * Holds rewarded first and interstitial second, in the order given to listOf in the
     * constructor.
     */
    public final List adControllers;
    /** Rewards the user has earned; nothing in the app grants one yet. */
    public final List<Reward> rewards;
    /**
     * Built from the value of active at construction, so it emits one value and later changes
     * would not reach collectors.
     */
    public final Flow<Boolean> shouldShowAdsFlow;
    /**
     * Written only through setAdaptive; starts false.
     */
    public boolean adaptive;

    public IronSourceAdapter(AnalyticsTracker analytics, ConsentManager consentController, IronSourceInterstitialAd interstitial, SubscriptionRepository remoteConfig, IronSourceRewardedAd rewarded) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(consentController, "consentController");
        Intrinsics.checkNotNullParameter(interstitial, "interstitial");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(rewarded, "rewarded");
        this.analytics = analytics;
        this.consentController = consentController;
        this.interstitial = interstitial;
        this.remoteConfig = remoteConfig;
        this.rewarded = rewarded;
        this.active = true;
        this.shouldShowAdsFlow = FlowKt.flowOf(this.active);
        // A copy-on-write list lets readers iterate over rewards while another thread adds one,
        // without a ConcurrentModificationException.
        this.rewards = new CopyOnWriteArrayList<>();
        this.networkName = "IronSource";
        this.appKey = "YOUR_IRONSOURCE_APP_KEY";
        this.adControllers = CollectionsKt.listOf(new AdController[]{rewarded, interstitial});
        // Created last, once every other field is assigned, because the listener is given this
        // adapter.
        this.initializer = new callbacks.IronSourceInitListener(this);
    }

    @Override
    public final boolean getActive() {
        return this.active;
    }

    @Override
    public final Flow<Boolean> getShouldShowAdsFlow() {
        return this.shouldShowAdsFlow;
    }

    @Override
    public final void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }

    /** Starts IronSource through the initializer, unless an init has completed (PhoneActivity's). */
    @Override
    public final void requestIronSourceInit(CoroutineScope scope) {
        WeakReference<AppCompatActivity> activity = rewarded.getActivityRef();
        // An empty replay cache means the rewarded controller's init state has not emitted yet.
        // The weak reference may be null or already cleared, so both are checked before the
        // activity is handed to IronSource.init.
        if (rewarded.getInitState().getReplayCache().isEmpty() && activity != null && activity.get() != null) {
            IronSource.init(activity.get(), appKey, initializer, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        }
    }

    @Override
    public final void startRewardAdAutoLoading(CoroutineScope scope) {
        rewarded.keepLoaded(scope);
    }

    /** A reward that has not expired lets the VPN start without the agreement sheet. */
    public static final class Reward {
        /**
         * Starts at 0; the atomic type allows the start time to be set and read from different
         * threads.
         */
        public final AtomicLong startedAt = new AtomicLong();
        public final long durationMillis;

        public Reward(long durationMillis) {
            this.durationMillis = durationMillis;
        }
    }

}
