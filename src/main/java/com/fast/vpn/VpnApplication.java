/*
 * Sets up the application process once at startup, except in the process whose name ends in
 * ":Metrica", which returns straight after super.onCreate. In other processes onCreate starts
 * Koin, then resolves holders for the notification controller, subscription repository and app
 * config, configures Firebase Remote Config, activates Yandex Metrica and launches a device-id
 * reporting coroutine. The five lazy holders resolve nothing until getValue, and onCreate reads
 * each one only after startKoin. The shared applicationScope runs the reporting coroutine and is
 * cancelled in onTerminate. Any throwable from onCreate is rethrown unchanged.
 */
package com.fast.vpn;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.config2.ConfigDispatcher;
import app.di.lazy.DeviceIdReporter;
import app.di.lazy.KoinLazyProvider;
import app.ui.ComponentResolver;
import app.subscriptions.SubscriptionRepository;

import app.controller.NotificationController;

import com.appstudio8.vpn.R;
import com.fast.vpn.app.PhoneActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import concurrency.ApplicationScope;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import modules.KoinDeclaration;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.DefaultContextExtKt;

import process.ProcessNames;

import v4.AppConfig;

public final class VpnApplication extends Application implements KoinComponent {
    /**
     * Passed both to the Koin declaration and to the DeviceIdReporter launch, so cancelling it in
     * onTerminate stops work started through either.
     */
    public final ApplicationScope applicationScope = new ApplicationScope();

    public final Lazy notificationControllerHolder;

    public final Lazy analyticsHolder;

    public final Lazy deviceIdProviderHolder;

    public final Lazy subscriptionRepositoryHolder;

    public final Lazy appConfigHolder;

    /**
     * Each holder is SYNCHRONIZED, so its resolver runs at most once even if several threads call
     * getValue first; nothing is resolved here.
     */
    public VpnApplication() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.notificationControllerHolder = LazyKt.lazy(mode, new ComponentResolver(this, 27));
        this.analyticsHolder = LazyKt.lazy(mode, new ComponentResolver(this, 28));
        this.deviceIdProviderHolder = LazyKt.lazy(mode, new ComponentResolver(this, 29));
        this.subscriptionRepositoryHolder = LazyKt.lazy(mode, new KoinLazyProvider(this, 0));
        this.appConfigHolder = LazyKt.lazy(mode, new KoinLazyProvider(this, 1));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            String processName;
            // The class lock and the resolved flag make the name read once per process. After an
            // IOException, resolved stays true and processName keeps its earlier value, so the
            // read is not retried.
            synchronized (ProcessNames.class) {
                if (!ProcessNames.resolved) {
                    ProcessNames.resolved = true;
                    try {
                        ProcessNames.processName = ProcessNames.readProcessName();
                    } catch (IOException ignored) {}
                }
                processName = ProcessNames.processName;
            }
            // The Metrica service process needs none of the app setup.
            if (processName != null && processName.endsWith(":Metrica")) {
                return;
            }
            // Must come before any holder's getValue below.
            DefaultContextExtKt.startKoin(new KoinDeclaration(this, this.applicationScope));
            NotificationController notifications = (NotificationController) this.notificationControllerHolder.getValue();
            Context context = notifications.context;
            Intent intent = new Intent(context, PhoneActivity.class);
            // The activity opens as the only one in a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Holders of the intent cannot alter it.
            notifications.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            // Resolved before the Remote Config setup, but its loadRemoteConfig call only runs
            // after the defaults and settings calls.
            SubscriptionRepository subscriptionRepository = (SubscriptionRepository) this.subscriptionRepositoryHolder.getValue();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            ConfigDispatcher.REMOTE_CONFIG_SETTINGS.invoke(settingsBuilder);
            // Defaults from the bundled XML, then the settings, are applied before the fetch.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.setConfigSettingsAsync(settingsBuilder.build());
            subscriptionRepository.loadRemoteConfig();
            AppConfig appConfig = (AppConfig) this.appConfigHolder.getValue();
            // Metrica is activated after Koin starts, because its config comes from the Koin-backed
            // holder.
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(appConfig.apiKey).build();
            YandexMetrica.activate(appConfig.context.getApplicationContext(), config);
            // With DEFAULT start the reporter is scheduled at once; it runs in applicationScope
            // and ends when that scope is cancelled.
            BuildersKt.launch(this.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceIdReporter(this));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
            // see that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTerminate() {
        // The null cause makes the scope's jobs end with a plain cancellation.
        CoroutineScopeKt.cancel(this.applicationScope, null);
        super.onTerminate();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
