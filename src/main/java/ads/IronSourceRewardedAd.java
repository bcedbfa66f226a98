/*
 * Binds AdController to IronSource's rewarded-video API. attach records the activity and registers
 * the lifecycle observer and the manual listener. load, isLoaded and show then call the SDK's
 * static rewarded methods. It also raises the minimum delay that AdController reads through
 * getMinDelay.
 */
package ads;

import analytics.AnalyticsTracker;

import androidx.appcompat.app.AppCompatActivity;
import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class IronSourceRewardedAd extends AdController {
    public final String placementName;
    public final long minDelayMillis;
    public final RewardedVideoAdListener listener;

    public IronSourceRewardedAd(AnalyticsTracker analytics) {
        super(analytics);
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.placementName = "IronSource_Rewarded";
        // 30000 ms, so getMinDelay reports 30 seconds for this placement.
        this.minDelayMillis = 30000L;
        this.listener = new RewardedVideoAdListener(this);
    }

    @Override // ads.AdController
    public final long getMinDelay() {
        return this.minDelayMillis;
    }

    @Override // ads.AdController
    public final String getPlacement() {
        return this.placementName;
    }

    @Override // ads.AdController
    public final void attach(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.setActivityRef(new WeakReference<>(activity));
        activity.getLifecycle().addObserver(this.getLifecycleObserver());
        // The manual listener type carries onRewardedVideoAdReady and onRewardedVideoAdLoadFailed,
        // which drive the loaded state and the retries.
        IronSource.setManualLoadRewardedVideo(this.listener);
    }

    @Override // ads.AdController
    public final boolean isLoaded() {
        return IronSource.isRewardedVideoAvailable();
    }

    @Override // ads.AdController
    public final void show() {
        IronSource.showRewardedVideo();
    }

    @Override // ads.AdController
    public final void load() {
        IronSource.loadRewardedVideo();
    }
}
