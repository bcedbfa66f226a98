package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.c4_2;

import callbacks.CallbackLambda;

import com.google.android.gms.internal.consent_sdk.zzi;

import config.RemoteConfig;

import k9.p0_2;
import k9.s0_2;
import k9.z_2;

public final class ConsentManager {
    /**
     * Must be assigned before requestConsentForm, since both consent callbacks read it and throw
     * when it is null.
     */
    public s0_2 consentInformation;
    public final RemoteConfig remoteConfig;

    public ConsentManager(RemoteConfig remoteConfig) {
        ec.a_2.o(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
    }

    /**
     * Main thread only. When no form info is available it logs and returns, and neither callback
     * is called.
     */
    public final void requestConsentForm(Activity activity) {
        ConsentLoadCallback consentLoadCallback = new ConsentLoadCallback(this, activity);
        CallbackLambda loadFailureListener = new CallbackLambda(18);
        k9.m_2 consentFormFactory = (k9.m_2) ((p0_2) k9.d_2.b(activity).f).zzb();
        Handler handler = z_2.a;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        k9.n_2 consentFormInfo = (k9.n_2) consentFormFactory.c.get();
        if (consentFormInfo == null) {
            new zzi(3, "No available form can be built.").a();
        } else {
            c8.d_2 formBuilder = (c8.d_2) consentFormFactory.a.zzb();
            formBuilder.e = consentFormInfo;
            ((k9.l_2) ((p0_2) new c4_2((k9.d_2) formBuilder.d, consentFormInfo).g).zzb()).a(consentLoadCallback, loadFailureListener);
        }
    }
}
