package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.google.android.gms.internal.consent_sdk.zzi;
import com.ironsource.mediationsdk.IronSource;

import k9.s0_2;
import k9.z_2;

public final class ConsentLoadCallback implements ta.d_2 {
    public final ConsentManager consentManager;
    public final Activity activity;

    public ConsentLoadCallback(ConsentManager consentManager, Activity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
    }

    @Override
    public final void b(k9.l_2 consentForm) {
        ConsentManager consentManager = this.consentManager;
        ec.a_2.o(consentManager, "this$0");
        Activity activity = this.activity;
        ec.a_2.o(activity, "$activity");
        s0_2 consentInformation = consentManager.consentInformation;
        // consentInformation must be assigned before a form loads; otherwise this path throws.
        if (consentInformation == null) {
            ec.a_2.N("consentInformation");
            throw null;
        }
        boolean updated;
        synchronized (consentInformation.d) {
            updated = consentInformation.e;
        }
        // Until the flag read under the lock is set, the stored status is ignored and taken as 0.
        int consentStatus = !updated ? 0 : consentInformation.a.b.getInt("consent_status", 0);
        // 2: consent required, 3: consent obtained
        if (consentStatus != 2) {
            // Obtained consent is passed on to IronSource and no form is shown. Any status other
            // than 2 just returns.
            if (consentStatus == 3) {
                IronSource.setConsent(true);
            }
            return;
        }
        ConsentFallback consentFallback = new ConsentFallback(consentManager, activity);
        Handler handler = z_2.a;
        // Must run on the main thread, or an IllegalStateException is thrown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // A form may be shown only once. A repeat show falls back to requesting a fresh form.
        if (!consentForm.h.compareAndSet(false, true)) {
            new zzi(3, true != consentForm.l ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.").a();
            consentFallback.showForm();
            return;
        }
        k9.j_2 consentLifecycleCallbacks = new k9.j_2(consentForm, activity);
        consentForm.a.registerActivityLifecycleCallbacks(consentLifecycleCallbacks);
        consentForm.k.set(consentLifecycleCallbacks);
        consentForm.b.a = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(consentForm.g);
        // Not cancelable, so the back key cannot dismiss the form.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Without a window the dialog cannot be laid out, so fall back as above.
        if (window == null) {
            new zzi(3, "Activity with null windows is passed in.").a();
            consentFallback.showForm();
            return;
        }
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(16777216, 16777216);
        // The fallback is set before show so it is in place once the dialog is visible.
        consentForm.j.set(consentFallback);
        dialog.show();
        consentForm.f = dialog;
        consentForm.g.a("UMP_messagePresented", "");
    }
}
