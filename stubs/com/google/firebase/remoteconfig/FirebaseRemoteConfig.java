// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// here serves. Defaults come from the app's XML resource. fetchAndActivate reads its values from a
// local properties file that a run or a test names in the system property
// "remoteconfig.source"; with none set, or none readable, the fetch fails as it would offline,
// and the defaults stay in force.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "remoteconfig.source";
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Stored but never read: fetchAndActivate rereads its source on every call, where the real SDK
     * keeps cached values until the minimum fetch interval has passed.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the defaults XML: <defaultsMap><entry><key>k</key><value>v</value></entry>… */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser xml = application().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null && value != null) defaults.put(key, value);
                    if ("entry".equals(xml.getName())) key = value = null;
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Fetches from the local source and activates it; true when the values changed. */
    public Task<Boolean> fetchAndActivate() {
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null) return Tasks.forException(new IllegalStateException("No remote config source is set"));
        Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(source)) {
            fetched.load(in);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        Map<String, String> before = Map.copyOf(activated);
        activated.clear();
        for (String name : fetched.stringPropertyNames()) activated.put(name, fetched.getProperty(name));
        return Tasks.forResult(!before.equals(activated));
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // Misses "t", and any other text gives false; the real SDK also takes "t" and falls back
        // to the default when the value is not boolean-like.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            // Unparsable fetched text gives 0 here; the real SDK falls back to the default value
            // instead.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The app's context, which the real SDK takes from FirebaseApp. */
    private static Context application() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
