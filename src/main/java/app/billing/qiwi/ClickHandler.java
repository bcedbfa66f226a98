package app.billing.qiwi;

import android.view.View;

import app.tracking.ErrorEvent;

/**
 * One listener serves two buttons. Mode 0 closes the sheet, and any other mode takes the retry
 * path.
 */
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
        switch (mode) {
            case 0:
                com.google.android.gms.internal.ads.g_2 sheetSize = QiwiPayBottomSheet.sheetSize;
                owner.close();
                return;

            default:
                // Hides the notice and retries the step the payment is in.
                com.google.android.gms.internal.ads.g_2 sheetSize2 = QiwiPayBottomSheet.sheetSize;
                View notifyContainer = owner.getBinding2().notifyContainer;
                notifyContainer.setVisibility(View.GONE);
                QiwiPayViewModel viewModel = (QiwiPayViewModel) owner.viewModel.getValue();
                switch (viewModel.step) {
                    // The init retry is wrapped in a status operation so a failure is reported as
                    // Qiwi__Init_failed.
                    case INIT:
                        ErrorEvent initFailed = ErrorEvent.Qiwi__Init_failed;
                        viewModel.runOperation(new StatusOperation(
                                new InitOperation(viewModel, null), viewModel, initFailed, null));
                        return;

                    case PAID:
                        viewModel.runPaid(new PaidOperation(viewModel, null));
                        return;

                    // Other steps have nothing to retry, so only the notice is hidden.
                    default:
                        return;
                }
        }
    }
}
