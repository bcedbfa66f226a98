package com.fast.vpn.app;

import ads.AdController;
import ads.ConsentLoadCallback;
import ads.ConsentManager;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.t_2;

import appcompat.CompatActivity;

import app.di.lazy.ActivityStatusLoader;

import callbacks.ResultCallback;

import com.appstudio8.vpn.R;
import com.google.android.gms.internal.measurement.q4_2;
import com.ironsource.mediationsdk.IronSource;

import consent.ConsentUpdater;

import consentparams.ConsentRequestParams;

import contract.ResultContract;

import delegates.Lazy;
import delegates.LazyThreadSafetyMode;

import events.EventBuffer;

import firebase.RemoteConfigAccess;

import inject.LazyComponent;

import insets.Api30WindowInsets;
import insets.DeferredCall;
import insets.LegacyWindowInsets;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;

import app.main.StatusFragment;

import app.state.ImpressionDataForwarder;
import app.state.IronSourceAdapter;

import navigation.RootNavigator;

import results.ResultRequester;

import util.ConsentComponents;
import util.ConsentInformationImpl;
import util.ConsentInformationProvider;
import util.Coroutines;
import util.Lifecycles;

/**
 * Hosts the fragment container and sets up consent, ads and navigation when created.
 */
public final class PhoneActivity extends CompatActivity {
    public final Lazy navigationHolder;

    public final Lazy viewModelHolder;

    public final Lazy activityHolder;

    public final Lazy adsManagerHolder;

    public PhoneActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.navigationHolder = q4_2.n(mode, new LazyComponent(this, 23));
        this.viewModelHolder = q4_2.n(mode, new LazyComponent(this, 24));
        this.activityHolder = q4_2.n(mode, new LazyComponent(this, 25));
        this.adsManagerHolder = q4_2.n(mode, new LazyComponent(this, 26));
    }

    /**
     * Does the real onCreate work. onCreate only delegates here, so super.onCreate is called
     * exactly once.
     */
    public final void initialize(Bundle bundle) {
        Window window = getWindow();
        // Lets the content draw behind the system bars.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30WindowInsets.setDecorFitsSystemWindows(window, false);
        } else {
            LegacyWindowInsets.setDecorFitsSystemWindows(window, false);
        }
        super.onCreate(bundle);
        RootNavigator navigator = (RootNavigator) this.activityHolder.getValue();
        // A weak reference lets the navigator outlive the activity without keeping it in memory.
        navigator.activityRef = new WeakReference<>(this);
        navigator.containerId = R.id.fragment_container;
        ResultRequester resultRequester = (ResultRequester) this.navigationHolder.getValue();
        // The result launcher has to be registered while the activity is being created, before it
        // starts.
        resultRequester.resultLauncher = registerForActivityResult(new ResultContract(), new ResultCallback(resultRequester, 7));
        IronSourceAdapter adsManager = (IronSourceAdapter) this.adsManagerHolder.getValue();
        new WeakReference<>(this);
        ConsentManager consentManager = adsManager.consentController;
        // Requests a consent information update when remote config asks for it.
        if (RemoteConfigAccess.getRemoteConfig().getBoolean("ask_consent")) {
            ConsentRequestParams paramsBuilder = new ConsentRequestParams();
            // Requests are always made as not under age.
            paramsBuilder.underAge = false;
            ConsentRequestParams params = new ConsentRequestParams(paramsBuilder);
            ConsentInformationImpl consentInformation = (ConsentInformationImpl) ((ConsentInformationProvider) ConsentComponents.forContext(this).consentInformationProvider).zzb();
            consentManager.consentInformation = consentInformation;
            ConsentLoadCallback callback = new ConsentLoadCallback(consentManager, this);
            EventBuffer failureListener = new EventBuffer(17);
            // The flag is set under the lock before the update is queued, so the request is marked
            // as started.
            synchronized (consentInformation.lock) {
                consentInformation.infoUpdateRequested = true;
            }
            ConsentUpdater updater = consentInformation.updater;
            ((Executor) updater.executor).execute(new DeferredCall(updater, this, params, callback, failureListener, 4, 0));
        }
        IronSource.setAdaptersDebug(false);
        IronSource.addImpressionDataListener(new ImpressionDataForwarder(adsManager));
        // Controllers are attached before IronSource.init, so they are in place for the init.
        for (AdController controller : (List<AdController>) adsManager.listeners) {
            controller.attach(this);
        }
        // These values are set before init so they are in place when the SDK starts.
        IronSource.setMetaData("is_child_directed", "false");
        IronSource.setMetaData("do_not_sell", "false");
        // Only interstitial and rewarded video units are initialised.
        IronSource.init(this, adsManager.appKey, adsManager.initializer, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        LifecycleCoroutineScopeImpl scope = Lifecycles.lifecycleScope(this);
        ActivityStatusLoader statusLoader = new ActivityStatusLoader(this, null);
        // Tied to the lifecycle scope, so the load is cancelled when the activity is destroyed.
        Coroutines.launch(scope, null, new t_2(scope, statusLoader, null), 3);
        // Shows the status screen when no fragment has been restored.
        if (f().c.z().isEmpty()) {
            // After recreation the fragment manager restores the existing fragment, so no second
            // StatusFragment is added.
            r0_2 fragmentManager = f();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.e(R.id.fragment_container, new StatusFragment(), null, 2);
            transaction.d(true);
        }
    }

    public final void handlePause() {
        // The platform callback runs first and IronSource is told afterwards. The same order holds
        // in handleResume.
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

    @Override
    public final void onCreate(Bundle bundle) {
        initialize(bundle);
    }

    @Override
    public final void onPause() {
        handlePause();
    }

    @Override
    public final void onResume() {
        handleResume();
    }
}
