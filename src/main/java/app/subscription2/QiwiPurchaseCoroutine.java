package app.subscription2;

import com.google.android.gms.internal.measurement.o0_2;

import base.NoResult;
import billing.PaymentProvider;
import continuation.ResumeHandle;
import coroutine.SuspendBlock;
import function.SingleArgFunction;

/**
 * A one-argument suspend block that asks the QIWI payment provider to restore purchases. It is
 * launched from the menu's recover row.
 */
public final class QiwiPurchaseCoroutine extends SuspendBlock implements SingleArgFunction {
    public final StatusViewModel viewModel;

    public QiwiPurchaseCoroutine(StatusViewModel statusViewModel, ResumeHandle continuation) {
        super(1, continuation);
        this.viewModel = statusViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh instance bound to the given continuation, runs it to
        // completion, and returns NoResult.
        QiwiPurchaseCoroutine coroutine = new QiwiPurchaseCoroutine(this.viewModel, (ResumeHandle) obj);
        NoResult result = NoResult.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o0_2.B(obj);
        this.viewModel.subscriptionsController.get(PaymentProvider.QIWI).restorePurchases();
        return NoResult.INSTANCE;
    }
}
