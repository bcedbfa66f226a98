/*
 * Holds the QiwiBillingClient for the subscription sheet; busy operations run through the
 * inherited LongOperationViewModel.
 */
package cytelio;

import app.viewmodel.operation.LongOperationViewModel;

import app.qiwi.payment.QiwiBillingClient;

public final class SubInfoViewModel extends LongOperationViewModel {
    public final QiwiBillingClient api;

    public SubInfoViewModel(QiwiBillingClient api) {
        super();
        this.api = api;
    }
}
