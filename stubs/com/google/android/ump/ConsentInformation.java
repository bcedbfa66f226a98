// Stand-in for Google User Messaging Platform (com.google.android.ump), which no registry here
// serves. An update always succeeds; consent is REQUIRED
// until the form has been shown and dismissed, then OBTAINED.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    volatile boolean updated;
    volatile boolean obtained;

    ConsentInformation() {
    }

    /**
     * Never gives NOT_REQUIRED here, though the real SDK does for users who need no consent.
     */
    public int getConsentStatus() {
        if (!updated) return ConsentStatus.UNKNOWN;
        return obtained ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }
}
