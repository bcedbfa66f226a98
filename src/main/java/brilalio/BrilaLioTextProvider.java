/*
 * Builds the free session description text by formatting two Remote Config values, session
 * duration and session capacity, into a string resource using the stored context.
 */
package brilalio;

import android.content.Context;

import app.subscriptions.SubscriptionRepository;

import com.appstudio8.vpn.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class BrilaLioTextProvider {
    public final SubscriptionRepository remoteConfig;
    public final Context context;

    public BrilaLioTextProvider(Context context, SubscriptionRepository subscriptionRepository) {
        this.remoteConfig = subscriptionRepository;
        this.context = context;
    }

    public final String getBrilaLioDescription() {
        // Both values are read as long and cast to int. Duration fills the first format slot and
        // capacity the second, so 30 and 5 give the resource text formatted with 30, then 5.
        int sessionDuration = (int) FirebaseRemoteConfig.getInstance().getLong("session_duration");
        int sessionCapacity = (int) FirebaseRemoteConfig.getInstance().getLong("session_capacity");
        Context context = this.context;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = Integer.valueOf(sessionDuration);
        formatArgs[1] = Integer.valueOf(sessionCapacity);
        String string = context.getString(R.string.free_session_option_desc, formatArgs);
        return string;
    }
}
