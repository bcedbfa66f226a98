package app.brilalio;

import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import checks.NullChecks;

import com.google.android.gms.internal.ads.g_2;

import completion.Completer;

import concurrency.TaskResultForwarder;

/**
 * Click handler for one agreement option. Index 0 means FREE, and any other index means PRO.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int optionIndex;
    public final BrilaLioAgreementSheet fragment;

    public OptionClickListener(BrilaLioAgreementSheet fragment, int optionIndex) {
        this.optionIndex = optionIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (optionIndex) {
            case 0:
                g_2 obj = BrilaLioAgreementSheet.Companion;
                NullChecks.checkParameter(this.fragment, "this$0");
                ((AnalyticsTracker) this.fragment.analytics.getValue()).track(AnalyticsEvent.BrilaLioAgreement__Free);
                TaskResultForwarder garbageCollectionInput = this.fragment.listener;
                if (garbageCollectionInput != null) {
                    AgreementOption option = AgreementOption.FREE;
                    NullChecks.checkParameter(option, "option");
                    Completer completer = garbageCollectionInput.completer;
                    NullChecks.checkParameter(completer, "<this>");
                    // The option is completed only while the completer is active. A repeat tap, or
                    // a tap after cancel, cannot complete it a second time.
                    if (completer.isActive()) {
                        completer.complete(option);
                    }
                }
                // R() runs whether or not a listener is set.
                this.fragment.R();
                return;
            default:
                g_2 obj1 = BrilaLioAgreementSheet.Companion;
                NullChecks.checkParameter(this.fragment, "this$0");
                ((AnalyticsTracker) this.fragment.analytics.getValue()).track(AnalyticsEvent.BrilaLioAgreement__Pro);
                TaskResultForwarder garbageCollectionInput1 = this.fragment.listener;
                if (garbageCollectionInput1 != null) {
                    AgreementOption option1 = AgreementOption.PRO;
                    NullChecks.checkParameter(option1, "option");
                    Completer completer1 = garbageCollectionInput1.completer;
                    NullChecks.checkParameter(completer1, "<this>");
                    if (completer1.isActive()) {
                        completer1.complete(option1);
                    }
                }
                this.fragment.R();
        }
    }
}
