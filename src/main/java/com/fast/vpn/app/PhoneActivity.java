/*
 * Main activity that sets up navigation, VPN permission handling, optional ad consent and
 * IronSource ads on creation, and forwards pause and resume to IronSource. onCreate, onPause and
 * onResume each delegate to initialize, handlePause or handleResume, which call the matching super
 * method. The four lazy holders are resolved on first use in those methods. initialize hands the
 * navigator a weak reference to the activity and the fragment container id. It also gives the
 * tunnel manager a launcher for the VPN permission result and shows StatusFragment only when no
 * fragment was restored.
 */
package com.fast.vpn.app;

import ads.AdController;
import ads.ConsentLoadCallback;
import ads.ConsentManager;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.di.lazy.ActivityStatusLoader;
import app.main.StatusFragment;
import app.state.ImpressionDataForwarder;
import app.state.IronSourceAdapter;
import app.tunnel.TunnelManager;
import app.ui.ComponentResolver;

import callbacks.VpnPermissionCallback;

import com.appstudio8.vpn.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import navigation.RootNavigator;

public final class PhoneActivity extends AppCompatActivity {
    public final Lazy tunnelManagerHolder;

    public final Lazy billingHolder;

    public final Lazy navigatorHolder;

    public final Lazy adsManagerHolder;

    /**
     * No component is resolved here; each holder runs its resolver once, on first getValue.
     */
    public PhoneActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.tunnelManagerHolder = LazyKt.lazy(mode, new ComponentResolver(this, 23));
        this.billingHolder = LazyKt.lazy(mode, new ComponentResolver(this, 24));
        this.navigatorHolder = LazyKt.lazy(mode, new ComponentResolver(this, 25));
        this.adsManagerHolder = LazyKt.lazy(mode, new ComponentResolver(this, 26));
    }

    /**
     * Runs inside onCreate, which matters because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    public final void initialize(Bundle bundle) {
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone);
        RootNavigator navigator = (RootNavigator) this.navigatorHolder.getValue();
        // A weak reference lets the activity be collected after it is destroyed even while the
        // navigator still exists.
        navigator.activityRef = new WeakReference<>(this);
        navigator.containerId = R.id.fragment_container;
        TunnelManager tunnelManager = (TunnelManager) this.tunnelManagerHolder.getValue();
        // The callback receives the permission result and passes it to the tunnel manager.
        tunnelManager.vpnPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VpnPermissionCallback(tunnelManager));
        IronSourceAdapter adsManager = (IronSourceAdapter) this.adsManagerHolder.getValue();
        ConsentManager consentManager = adsManager.consentController;
        // Requests a consent information update when remote config asks for it.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ask_consent")) {
            // Sends the request with "under age of consent" set to false.
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentManager.consentInformation = consentInformation;
            // Once the information is up to date, the form is loaded and shown when consent is required.
            consentInformation.requestConsentInfoUpdate(this, params, () -> consentManager.requestConsentForm(this), formError -> {
            });
        }
        IronSource.setAdaptersDebug(false);
        IronSource.addImpressionDataListener(new ImpressionDataForwarder(adsManager));
        // Each ad controller is attached to this activity before IronSource.init.
        for (AdController controller : (List<AdController>) adsManager.adControllers) {
            controller.attach(this);
        }
        // Metadata is set before init, so it is in place when the SDK initializes.
        IronSource.setMetaData("is_child_directed", "false");
        IronSource.setMetaData("do_not_sell", "false");
        // Only the interstitial and rewarded video ad units are initialized, using the adapter's
        // app key and initializer.
        IronSource.init(this, adsManager.appKey, adsManager.initializer, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The ActivityStatusLoader block runs once the lifecycle is at least CREATED and is
        // cancelled when the activity is destroyed.
        scope.launchWhenCreated(new ActivityStatusLoader(this));
        // Shows the status screen when no fragment has been restored.
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // commitAllowingStateLoss does not throw if state was already saved, at the cost of
            // possibly losing this transaction.
            fragmentManager.beginTransaction().replace(R.id.fragment_container, new StatusFragment(), null).commitAllowingStateLoss();
        }
    }

    public final void handlePause() {
        super.onPause();
        // Makes sure the ads manager exists before IronSource is notified.
        this.adsManagerHolder.getValue();
        IronSource.onPause(this);
    }

    public final void handleResume() {
        super.onResume();
        // Makes sure the ads manager exists before IronSource is notified.
        this.adsManagerHolder.getValue();
        IronSource.onResume(this);
    }

    /**
     * super.onCreate is called inside initialize, after the window flag is set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        initialize(bundle);
    }

    @Override
    public final void onPause() {
        // super.onPause runs in handlePause before IronSource is notified.
        handlePause();
    }

    @Override
    public final void onResume() {
        // super.onResume runs in handleResume before IronSource is notified.
        handleResume();
    }
}
