/*
 * Relays IronSource interstitial events into the IronSourceInterstitialAd controller. A ready ad
 * resets the retry count, stamps the load time and signals loaded. A load failure schedules a
 * retry, and closing the ad records the showing and signals ready again. Opened, show-succeeded
 * and clicked events do nothing.
 */
package ads;

import com.fast.kit.adv.exceptions.IronSourceException;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener implements InterstitialListener {
    public final IronSourceInterstitialAd ad;

    public InterstitialAdListener(IronSourceInterstitialAd ironSourceInterstitialAd) {
        this.ad = ironSourceInterstitialAd;
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public final void onInterstitialAdReady() {
        AdController adController = this.ad;
        // Resetting to 0.0 here means a later load failure starts counting retries from zero
        // again.
        adController.setRetryCount(0.0);
        adController.getLastLoadTime().set(System.currentTimeMillis());
        adController.getLoadedState().tryEmit(Boolean.TRUE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public final void onInterstitialAdLoadFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AdController adController = this.ad;
        new IronSourceException(error);
        // Only load failures feed the retry path; a failed show does not reschedule a load.
        adController.scheduleRetry();
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public final void onInterstitialAdOpened() {
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public final void onInterstitialAdClosed() {
        AdController adController = this.ad;
        // The showing is counted on close, with tag "inter", before readyState is signalled.
        adController.onAdShown("inter");
        adController.getReadyState().tryEmit(Boolean.TRUE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public final void onInterstitialAdShowSucceeded() {
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public final void onInterstitialAdShowFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        new IronSourceException(error);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public final void onInterstitialAdClicked() {
    }
}
