/*
 * Relays IronSource rewarded-video events into IronSourceRewardedAd. A ready ad resets the retry
 * count, stamps the load time and signals loaded, and a load failure schedules a retry. A granted
 * reward records the showing, and closing signals ready. The remaining events, including
 * availability changes, do nothing.
 */
package ads;

import com.fast.kit.adv.exceptions.IronSourceException;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedVideoAdListener implements RewardedVideoManualListener {
    public final IronSourceRewardedAd rewardedAd;

    public RewardedVideoAdListener(IronSourceRewardedAd ironSourceRewardedAd) {
        this.rewardedAd = ironSourceRewardedAd;
    }

    /**
     * The loaded state comes from onRewardedVideoAdReady, not from this availability flag.
     */
    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public final void onRewardedVideoAdReady() {
        AdController adController = this.rewardedAd;
        adController.setRetryCount(0.0);
        adController.getLastLoadTime().set(System.currentTimeMillis());
        adController.getLoadedState().tryEmit(Boolean.TRUE);
    }

    @Override
    public final void onRewardedVideoAdLoadFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AdController adController = this.rewardedAd;
        new IronSourceException(error);
        adController.scheduleRetry();
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        AdController adController = this.rewardedAd;
        // The showing is counted only when a reward is granted, so a video closed before the
        // reward is never recorded with tag "rewarded".
        adController.onAdShown("rewarded");
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        new IronSourceException(error);
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        AdController adController = this.rewardedAd;
        // Unlike the interstitial listener, closing only signals ready, because the showing was
        // already recorded on reward.
        adController.getReadyState().tryEmit(Boolean.TRUE);
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
    }
}
