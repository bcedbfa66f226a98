/*
 * Decides what happens once a UMP consent form has loaded. With status REQUIRED it shows the form;
 * otherwise it may forward consent to IronSource and stops. Dismissing the shown form runs
 * ConsentFallback, which loads a form again, so the show-and-reload cycle repeats until the status
 * leaves REQUIRED.
 */
package ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentLoadCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager consentManager;
    public final Activity activity;

    public ConsentLoadCallback(ConsentManager consentManager, Activity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager consentManager = this.consentManager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Example: with REQUIRED the form is shown. If the user is then dismissed with status
        // OBTAINED, ConsentFallback sets IronSource consent and reloads, and this callback sees
        // OBTAINED, sets consent again and returns without showing.
        int consentStatus = consentInformation.getConsentStatus();
        if (consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            // Obtained consent is passed on to IronSource and no form is shown. Any status other
            // than REQUIRED just returns.
            if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                IronSource.setConsent(true);
            }
            return;
        }
        ConsentFallback consentFallback = new ConsentFallback(consentManager, activity);
        // The dismiss listener ignores its error argument, so every dismissal, with or without an
        // error, goes through ConsentFallback.
        consentForm.show(activity, formError -> consentFallback.showForm());
    }
}
