/*
 * Pairs the application context with the key string that the analytics activation call reads.
 */
package v4;

import android.content.Context;

/**
 * What AppMetrica is activated with. The key is a placeholder: the project holds no real key.
 */
public final class AppConfig {
    public final Context context;

    public final String apiKey = "YOUR_APPMETRICA_API_KEY";

    public AppConfig(Context context) {
        this.context = context;
    }
}
