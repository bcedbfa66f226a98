/*
 * Handles a click on either option card of BrilaLioAgreementSheet. It logs an analytics event,
 * then resumes the sheet's waiting completer with the matching AgreementOption if a listener is
 * set. Finally it dismisses the sheet. The two branches differ only in the event they log and the
 * option they send.
 */
package app.brilalio;

import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import concurrency.TaskResultForwarder;

import kotlinx.coroutines.CancellableContinuation;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * 0 selects FREE. Any other value, not only 1, falls to the PRO branch.
     */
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
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((AnalyticsTracker) this.fragment.analytics.getValue()).logEvent(AnalyticsEvent.BrilaLioAgreement__Free);
                TaskResultForwarder listener = this.fragment.listener;
                if (listener != null) {
                    AgreementOption option = AgreementOption.FREE;
                    Intrinsics.checkNotNullParameter(option, "option");
                    CancellableContinuation completer = listener.completer;
                    Intrinsics.checkNotNullParameter(completer, "<this>");
                    // isActive is false once the continuation has been cancelled or already
                    // resumed. A click after either of those is therefore ignored rather than
                    // resuming it a second time.
                    if (completer.isActive()) {
                        completer.resumeWith(option);
                    }
                }
                // dismiss() runs whether or not a listener is set.
                this.fragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((AnalyticsTracker) this.fragment.analytics.getValue()).logEvent(AnalyticsEvent.BrilaLioAgreement__Pro);
                TaskResultForwarder listener1 = this.fragment.listener;
                if (listener1 != null) {
                    AgreementOption option1 = AgreementOption.PRO;
                    Intrinsics.checkNotNullParameter(option1, "option");
                    CancellableContinuation completer1 = listener1.completer;
                    Intrinsics.checkNotNullParameter(completer1, "<this>");
                    // The same guard as the free branch: resume only while the continuation is
                    // still waiting.
                    if (completer1.isActive()) {
                        completer1.resumeWith(option1);
                    }
                }
                this.fragment.dismiss();
        }
    }
}
