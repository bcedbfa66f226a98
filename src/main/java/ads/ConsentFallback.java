/*
 * Runs when a shown consent form is dismissed. It reads the current UMP consent status from the
 * ConsentManager and hands consent to IronSource if that status is OBTAINED. It then asks the
 * manager to load a form again, which starts the next round of ConsentLoadCallback.
 */
package ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFallback {
    public final ConsentManager consentManager;
    public final Activity activity;

    public ConsentFallback(ConsentManager consentManager, Activity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
    }

    /**
     * Always requests a new form. An OBTAINED status first passes consent to IronSource; any other
     * status skips that step.
     */
    public final void showForm() {
        ConsentManager consentManager = this.consentManager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // consentInformation is a lateinit field of ConsentManager, so reading it before it is
        // assigned throws instead of yielding null.
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        boolean obtained = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;
        if (obtained) {
            IronSource.setConsent(true);
        }
        consentManager.requestConsentForm(activity);
    }
}
