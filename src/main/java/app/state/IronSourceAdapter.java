package app.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ads.ConsentManager;
import ads.AdController;
import ads.IronSourceInterstitialAd;
import ads.IronSourceRewardedAd;
import app.subscriptions.SubscriptionRepository;
import analytics.AnalyticsTracker;
import kotlin.collections.CollectionsKt;

/**
 * Ad controller for ironSource mediation. It holds the rewarded and interstitial ads and forwards
 * events to analytics.
 */
public final class IronSourceAdapter implements mediation.AdController {

    public final AnalyticsTracker analytics;
    public final ConsentManager consentController;
    public final IronSourceInterstitialAd interstitial;
    public final SubscriptionRepository remoteConfig;
    public final IronSourceRewardedAd rewarded;
    public final boolean active;
    public final callbacks.IndexedCallback initializer;
    public final String networkName;
    public final String appKey;
    public final List listeners;

    public IronSourceAdapter(AnalyticsTracker analytics, ConsentManager consentController, IronSourceInterstitialAd interstitial, SubscriptionRepository remoteConfig, IronSourceRewardedAd rewarded) {
        // Every dependency must be non-null. A null throws before any field is assigned.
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
        // active is fixed to true for every instance.
        this.active = true;
        this.networkName = "IronSource";
        this.appKey = "YOUR_IRONSOURCE_APP_KEY";
        // The array order is rewarded first, then interstitial.
        this.listeners = CollectionsKt.listOf(new AdController[]{rewarded, interstitial});
        this.initializer = new callbacks.IndexedCallback(this, 6);
    }

    @Override
    public final boolean getActive() {
        return this.active;
    }

}
