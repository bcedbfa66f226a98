package ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import k9.s0_2;

public final class ConsentFallback {
    public final ConsentManager consentManager;
    public final Activity activity;

    public ConsentFallback(ConsentManager consentManager, Activity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
    }

    /**
     * Always requests a new form. A status of 3 first passes consent to IronSource; any other
     * status, or an unset flag, skips that step.
     */
    public final void showForm() {
        ConsentManager consentManager = this.consentManager;
        ec.a_2.o(consentManager, "this$0");
        Activity activity = this.activity;
        ec.a_2.o(activity, "$activity");
        s0_2 consentInformation = consentManager.consentInformation;
        // Throws if consentInformation was never assigned.
        if (consentInformation == null) {
            ec.a_2.N("consentInformation");
            throw null;
        }
        boolean updated;
        synchronized (consentInformation.d) {
            updated = consentInformation.e;
        }
        boolean z = false;
        if (updated) {
            z = consentInformation.a.b.getInt("consent_status", 0) == 3;
        }
        if (z) {
            IronSource.setConsent(true);
        }
        consentManager.requestConsentForm(activity);
    }
}
