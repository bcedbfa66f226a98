// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

/**
 * IronSource's version extends RewardedVideoListener; this one declares every callback itself.
 */
public interface RewardedVideoManualListener {
    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdReady();

    void onRewardedVideoAdLoadFailed(IronSourceError error);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdRewarded(Placement placement);

    void onRewardedVideoAdShowFailed(IronSourceError error);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdClicked(Placement placement);
}
