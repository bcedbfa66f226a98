// Stand-in for the AppMetrica (Yandex Metrica) SDK, an analytics service that no registry here
// serves: activation records the config and sends nothing.
package com.yandex.metrica;

import android.content.Context;

public final class YandexMetrica {
    private static volatile YandexMetricaConfig activeConfig;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        activeConfig = config;
    }

    /** The config of the last activation, or null. */
    public static YandexMetricaConfig getActiveConfig() {
        return activeConfig;
    }
}
