package app.state;

import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

import ads.ConsentManager;
import ads.FullscreenAd;
import ads.IronSourceInterstitialAd;
import ads.IronSourceRewardedAd;
import app.subscriptions.SubscriptionRepository;
import intrinsics.NullChecks;
import tracking.AnalyticsTracker;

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
        NullChecks.checkParameterNotNull(analytics, "analytics");
        NullChecks.checkParameterNotNull(consentController, "consentController");
        NullChecks.checkParameterNotNull(interstitial, "interstitial");
        NullChecks.checkParameterNotNull(remoteConfig, "remoteConfig");
        NullChecks.checkParameterNotNull(rewarded, "rewarded");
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
        this.listeners = q4_2.q(new FullscreenAd[]{rewarded, interstitial});
        this.initializer = new callbacks.IndexedCallback(this, 6);
    }

}
