package com.fast.vpn;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import app.config2.ConfigDispatcher;
import app.di.lazy.DeviceIdReporter;
import app.di.lazy.KoinLazyProvider;
import app.ui.ComponentResolver;
import app.subscriptions.SubscriptionRepository;
import app.ui.ComponentResolver;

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

/**
 * Starts dependency injection, remote config and analytics once per process. The Metrica service
 * process skips all of it.
 */
public final class VpnApplication extends Application implements KoinComponent {
    public final ApplicationScope applicationScope = new ApplicationScope();

    public final Lazy pendingIntentHolder;

    public final Lazy settingsHolder;

    public final Lazy consentHolder;

    public final Lazy remoteConfigHolder;

    public final Lazy metricaHolder;

    /**
     * Each holder builds its object on the first getValue() call. SYNCHRONIZED means concurrent
     * first calls share one instance.
     */
    public VpnApplication() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.pendingIntentHolder = LazyKt.lazy(mode, new ComponentResolver(this, 27));
        this.settingsHolder = LazyKt.lazy(mode, new ComponentResolver(this, 28));
        this.consentHolder = LazyKt.lazy(mode, new ComponentResolver(this, 29));
        this.remoteConfigHolder = LazyKt.lazy(mode, new KoinLazyProvider(this, 0));
        this.metricaHolder = LazyKt.lazy(mode, new KoinLazyProvider(this, 1));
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
            // The name is read at most once. resolved is set before the read, so a failed read is
            // not retried.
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
            DefaultContextExtKt.startKoin(new KoinDeclaration(this, 3, this.applicationScope));
            NotificationController notifications = (NotificationController) this.pendingIntentHolder.getValue();
            Context context = notifications.context;
            Intent intent = new Intent(context, PhoneActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 + 0x8000). The
            // activity opens as the only one in a fresh task.
            intent.setFlags(268468224);
            // 67108864 is FLAG_IMMUTABLE, so holders of the intent cannot alter it.
            notifications.contentIntent = PendingIntent.getActivity(context, 0, intent, 67108864);
            SubscriptionRepository remoteConfigRepository = (SubscriptionRepository) this.remoteConfigHolder.getValue();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            ConfigDispatcher configurer = ConfigDispatcher.REMOTE_CONFIG_SETTINGS;
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            configurer.invoke(settingsBuilder);
            // Defaults from the bundled XML, then the settings, are applied before the fetch.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.setConfigSettingsAsync(settingsBuilder.build());
            remoteConfigRepository.loadRemoteConfig();
            AppConfig analytics = (AppConfig) this.metricaHolder.getValue();
            // Metrica is activated after Koin starts, because analytics comes from the Koin-backed
            // holder.
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(analytics.apiKey).build();
            YandexMetrica.activate(analytics.context.getApplicationContext(), config);
            BuildersKt.launch(this.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceIdReporter(this));
        } catch (Throwable thrown) {
            // Checked exceptions leave onCreate unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTerminate() {
        CoroutineScopeKt.cancel(this.applicationScope, null);
        super.onTerminate();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked, so any Throwable passes through as is.
        throw (T) thrown;
    }
}
