/*
 * Starts a UMP consent-form load for an activity. It keeps the ConsentInformation that
 * ConsentLoadCallback and ConsentFallback read to decide between showing the form and forwarding
 * consent to IronSource.
 */
package ads;

import android.app.Activity;

import app.subscriptions.SubscriptionRepository;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    /**
     * Must be assigned before requestConsentForm's callbacks run; both callbacks read it and throw
     * if it is still unset.
     */
    public ConsentInformation consentInformation;
    public final SubscriptionRepository remoteConfig;

    public ConsentManager(SubscriptionRepository remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
    }

    public final void requestConsentForm(Activity activity) {
        ConsentLoadCallback consentLoadCallback = new ConsentLoadCallback(this, activity);
        UserMessagingPlatform.loadConsentForm(activity, consentLoadCallback, formError -> {
        });
    }
}
