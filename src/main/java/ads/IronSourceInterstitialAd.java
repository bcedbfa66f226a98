/*
 * Binds AdController to IronSource's interstitial API. attach records the activity and wires up
 * the lifecycle observer and the event listener. After that, load, isLoaded and show map straight
 * onto the SDK's static interstitial calls. Unlike the rewarded variant, getMinDelay is not
 * overridden here.
 */
package ads;

import analytics.AnalyticsTracker;

import androidx.appcompat.app.AppCompatActivity;
import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class IronSourceInterstitialAd extends AdController {
    public final String placementName;
    public final InterstitialAdListener listener;

    public IronSourceInterstitialAd(AnalyticsTracker analytics) {
        super(analytics);
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.placementName = "IronSource_Inter";
        // The listener is created once per controller, so repeated attach calls register the same
        // instance.
        this.listener = new InterstitialAdListener(this);
    }

    @Override // ads.AdController
    public final String getPlacement() {
        return this.placementName;
    }

    @Override // ads.AdController
    public final void attach(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only a weak reference is kept, so the controller does not keep a finished activity in
        // memory.
        this.setActivityRef(new WeakReference<>(activity));
        activity.getLifecycle().addObserver(this.getLifecycleObserver());
        IronSource.setInterstitialListener(this.listener);
    }

    @Override // ads.AdController
    public final boolean isLoaded() {
        return IronSource.isInterstitialReady();
    }

    @Override // ads.AdController
    public final void show() {
        IronSource.showInterstitial();
    }

    @Override // ads.AdController
    public final void load() {
        IronSource.loadInterstitial();
    }
}
