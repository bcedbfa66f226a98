/*
 * Click listener for the payment bottom sheet whose behavior is picked by an integer mode. Mode 0
 * closes the sheet. Any other mode retries the current payment step through the sheet's view
 * model.
 */
package app.billing.qiwi;

import android.view.View;

import analytics.AnalyticsEvent;

public final class ClickHandler implements View.OnClickListener {

    public final QiwiPayBottomSheet owner;
    public final int mode;

    public ClickHandler(QiwiPayBottomSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        QiwiPayBottomSheet owner = this.owner;
        // Every mode other than 0 takes the retry branch, so mode 1 and mode 5 act the same.
        switch (mode) {
            case 0:
                owner.dismiss();
                return;

            default:
                // Hides the notice and retries the step the payment is in.
                View notifyContainer = owner.getBinding().notifyContainer;
                notifyContainer.setVisibility(View.GONE);
                // The view model comes from the owner's viewModel holder and is cast. Its step
                // picks which operation is launched.
                QiwiPayViewModel viewModel = (QiwiPayViewModel) owner.viewModel.getValue();
                switch (viewModel.step) {
                    case INIT:
                        AnalyticsEvent initFailed = AnalyticsEvent.Qiwi__Init_failed;
                        // The INIT retry wraps payment init in a block that reports
                        // Qiwi__Init_failed on failure. The PAID retry is launched without such an
                        // event.
                        viewModel.launchBusyOperation(new FailureTrackingBlock(
                                new InitPaymentBlock(viewModel), viewModel, initFailed));
                        return;

                    case PAID:
                        viewModel.launchBusyOperation(new PaidOperation(viewModel));
                        return;

                    // Any other step gets only the hidden notice.
                    default:
                        return;
                }
        }
    }
}
