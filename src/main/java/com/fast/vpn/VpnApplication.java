package com.fast.vpn;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import androidx.emoji2.text.w_2;

import app.di.lazy.DeviceIdReporter;
import app.di.lazy.KoinLazyProvider;

import com.appstudio8.vpn.R;
import com.fast.vpn.app.PhoneActivity;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.tasks.Tasks;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import component.AppComponent;

import config.RemoteConfigRepository;

import delegates.Lazy;
import delegates.LazyThreadSafetyMode;

import executors.SharedExecutor;

import firebase.RemoteConfigAccess;

import inject.LazyComponent;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import koin.KoinContext;

import koinapp.KoinAppBuilder;

import metrica.MetricaAnalytics;

import modules.KoinDeclaration;

import notification.NotificationController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import process.ProcessNames;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigSettingsBuilder;

import remoteconfigdata.DefaultConfigSnapshot;

import remotetasks.SettingsTask;

import scope.ApplicationScope;

import scopes.Scopes;

import settings.SettingsConfigurer;

import tasks.TaskContinuation;

import util.Coroutines;

/**
 * Starts dependency injection, remote config and analytics once per process. The Metrica service
 * process skips all of it.
 */
public final class VpnApplication extends Application implements AppComponent {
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
        this.pendingIntentHolder = q4_2.n(mode, new LazyComponent(this, 27));
        this.settingsHolder = q4_2.n(mode, new LazyComponent(this, 28));
        this.consentHolder = q4_2.n(mode, new LazyComponent(this, 29));
        this.remoteConfigHolder = q4_2.n(mode, new KoinLazyProvider(this, 0));
        this.metricaHolder = q4_2.n(mode, new KoinLazyProvider(this, 1));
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
            KoinDeclaration declaration = new KoinDeclaration(this, 3, this.applicationScope);
            // Checking and publishing the global Koin under one lock stops two starts from racing.
            // A second start throws KoinAppAlreadyStartedException.
            synchronized (KoinContext.lock) {
                KoinAppBuilder koinApp = new KoinAppBuilder();
                if (KoinContext.koin != null) {
                    throw new KoinAppAlreadyStartedException();
                }
                // The context is published before the declaration runs, so the modules and eager
                // instances created next can resolve through it.
                KoinContext.koin = koinApp.koin;
                declaration.invoke(koinApp);
                koinApp.createEagerInstances();
            }
            NotificationController notifications = (NotificationController) this.pendingIntentHolder.getValue();
            Context context = notifications.context;
            Intent intent = new Intent(context, PhoneActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 + 0x8000). The
            // activity opens as the only one in a fresh task.
            intent.setFlags(268468224);
            // 67108864 is FLAG_IMMUTABLE, so holders of the intent cannot alter it.
            notifications.contentIntent = PendingIntent.getActivity(context, 0, intent, 67108864);
            RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository) this.remoteConfigHolder.getValue();
            RemoteConfig remoteConfig = RemoteConfigAccess.getRemoteConfig();
            SettingsConfigurer configurer = SettingsConfigurer.INSTANCE;
            RemoteConfigSettingsBuilder settingsBuilder = new RemoteConfigSettingsBuilder();
            configurer.invoke(settingsBuilder);
            w_2 settings = new w_2(settingsBuilder, 0);
            Context configContext = remoteConfig.context;
            HashMap defaults = new HashMap<>();
            // Reads the key/value entries of the bundled remote config defaults.
            parseDefaults: {
                Exception error;
                try {
                    Resources resources = configContext.getResources();
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML.");
                        break parseDefaults;
                    }
                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String tag = null;
                    String key = null;
                    String entryValue = null;
                    // XmlPullParser event codes: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
                    for (; eventType != 1; eventType = xml.next()) {
                        if (eventType == 2) {
                            tag = xml.getName();
                        } else if (eventType == 3) {
                            if (xml.getName().equals("entry")) {
                                // An entry is kept only with both key and value. Both are cleared
                                // afterwards so they cannot leak into the next entry. A repeated
                                // key overwrites the earlier value.
                                if (key != null && entryValue != null) {
                                    defaults.put(key, entryValue);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                entryValue = null;
                            }
                            // Clearing the tag makes text between elements get ignored.
                            tag = null;
                        } else if (eventType == 4 && tag != null) {
                            // This matches the tag against "key" (hash 106079) and "value" (hash
                            // 111972721). equals() rules out hash collisions.
                            int hashCode = tag.hashCode();
                            int tagIndex;
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tag.equals("value")) {
                                    tagIndex = 1;
                                } else {
                                    tagIndex = -1;
                                }
                            } else if (tag.equals("key")) {
                                tagIndex = 0;
                            } else {
                                tagIndex = -1;
                            }
                            if (tagIndex != 0) {
                                if (tagIndex != 1) {
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    entryValue = xml.getText();
                                }
                            } else {
                                key = xml.getText();
                            }
                        }
                    }
                    // A normal finish leaves here and skips the error log below.
                    break parseDefaults;
                } catch (XmlPullParserException parseError) {
                    error = parseError;
                } catch (IOException parseError) {
                    error = parseError;
                }
                // Reached only after a parse failure. Entries read before the error stay in
                // defaults and are still applied.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", error);
            }
            setDefaults: {
                DefaultConfigSnapshot container;
                try {
                    Date defaultFetchTime = DefaultConfigSnapshot.defaultFetchTime;
                    new JSONObject();
                    Date fetchTime = DefaultConfigSnapshot.defaultFetchTime;
                    JSONArray emptyArray = new JSONArray();
                    JSONObject emptyObject = new JSONObject();
                    JSONArray secondEmptyArray = new JSONArray();
                    // On a JSONException nothing is stored, and startup continues without bundled
                    // defaults.
                    JSONObject values = new JSONObject(defaults);
                    // The bundled values are wrapped as a snapshot with the default fetch time and
                    // otherwise empty fields.
                    container = new DefaultConfigSnapshot(values, fetchTime, emptyArray, emptyObject, 0L, secondEmptyArray);
                } catch (JSONException jsonError) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonError);
                    Tasks.forResult(null);
                    break setDefaults;
                }
                // Storing is asynchronous. onCreate does not wait for it.
                remoteConfig.defaultsClient.put(container).onSuccessTask(SharedExecutor.INSTANCE, new TaskContinuation(16));
            }
            SettingsTask settingsTask = new SettingsTask(remoteConfig, 1, settings);
            // The settings are applied on the remote config executor, not on the main thread.
            Tasks.call(remoteConfig.executor, settingsTask);
            remoteConfigRepository.load();
            MetricaAnalytics analytics = (MetricaAnalytics) this.metricaHolder.getValue();
            // Metrica is activated after Koin starts, because analytics comes from the Koin-backed
            // holder.
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(analytics.apiKey).build();
            YandexMetrica.activate(analytics.context.getApplicationContext(), config);
            Coroutines.launch(this.applicationScope, null, new DeviceIdReporter(this, null), 3);
        } catch (Throwable thrown) {
            // Checked exceptions leave onCreate unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTerminate() {
        Scopes.cancel(this.applicationScope, null);
        super.onTerminate();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked, so any Throwable passes through as is.
        throw (T) thrown;
    }
}
