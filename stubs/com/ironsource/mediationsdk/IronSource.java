// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves. No ad network
// runs here: after init, a load succeeds at once, and a show opens and closes the ad at once,
// reports a zero-revenue impression, and for a rewarded ad gives the reward.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IronSource {
    public static final int ERROR_NOT_INITIALIZED = 508;
    public static final int ERROR_NO_ADS_TO_SHOW = 509;
    private static final List<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();
    private static final Map<String, String> metaData = new ConcurrentHashMap<>();
    private static volatile boolean initialized;
    private static volatile Boolean consent;
    private static volatile InterstitialListener interstitialListener;
    private static volatile RewardedVideoManualListener rewardedListener;
    private static volatile boolean interstitialReady;
    private static volatile boolean rewardedReady;

    private IronSource() {
    }

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO
    }

    /**
     * Calls back at once, ignoring appKey and units; the real init runs asynchronously.
     */
    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... units) {
        initialized = true;
        listener.onInitializationComplete();
    }

    public static void setAdaptersDebug(boolean debug) {
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    /** The consent last passed in, or null when none was. */
    public static Boolean getConsent() {
        return consent;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    /**
     * Does nothing here; the real call opens the SDK's test suite screen.
     */
    public static void launchTestSuite(Context context) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Listeners run synchronously on the caller's thread here, before this returns; the real SDK
     * calls back later.
     */
    public static void loadInterstitial() {
        if (!initialized) {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(ERROR_NOT_INITIALIZED, "Init has not completed"));
            return;
        }
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(ERROR_NO_ADS_TO_SHOW, "No interstitial is loaded"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        impression("interstitial");
        interstitialListener.onInterstitialAdClosed();
    }

    public static void setManualLoadRewardedVideo(RewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        if (!initialized) {
            rewardedListener.onRewardedVideoAdLoadFailed(new IronSourceError(ERROR_NOT_INITIALIZED, "Init has not completed"));
            return;
        }
        rewardedReady = true;
        rewardedListener.onRewardedVideoAdReady();
        rewardedListener.onRewardedVideoAvailabilityChanged(true);
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedReady;
    }

    public static void showRewardedVideo() {
        if (!rewardedReady) {
            rewardedListener.onRewardedVideoAdShowFailed(new IronSourceError(ERROR_NO_ADS_TO_SHOW, "No rewarded video is loaded"));
            return;
        }
        rewardedReady = false;
        rewardedListener.onRewardedVideoAvailabilityChanged(false);
        rewardedListener.onRewardedVideoAdOpened();
        rewardedListener.onRewardedVideoAdStarted();
        impression("rewarded_video");
        rewardedListener.onRewardedVideoAdEnded();
        rewardedListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
        rewardedListener.onRewardedVideoAdClosed();
    }

    private static void impression(String adUnit) {
        ImpressionData data = new ImpressionData("stand-in", adUnit, "ironSource", 0.0);
        for (ImpressionDataListener listener : impressionListeners) listener.onImpressionSuccess(data);
    }
}
