// Stand-in for Google User Messaging Platform (com.google.android.ump), which no registry here
// serves. The form is dismissed as soon as it shows, with
// consent given.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        information.obtained = true;
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
