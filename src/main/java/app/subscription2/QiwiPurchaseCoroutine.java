/*
 * A one-step coroutine body that asks the QIWI payment provider to restore purchases. It is
 * started by the menu's recover entry through launchLongOperation. invoke makes a bound copy and
 * runs it on the calling thread, and the body reaches no suspension point before it returns Unit.
 */
package app.subscription2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import billing.PaymentMethod;

public final class QiwiPurchaseCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final StatusViewModel viewModel;

    public QiwiPurchaseCoroutine(StatusViewModel statusViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = statusViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh instance bound to the given continuation, runs it to
        // completion, and returns Unit.
        QiwiPurchaseCoroutine coroutine = new QiwiPurchaseCoroutine(this.viewModel, (Continuation) obj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failed Result, its exception is rethrown before any provider
        // call.
        ResultKt.throwOnFailure(obj);
        this.viewModel.subscriptionsController.getProvider(PaymentMethod.QIWI).restorePurchases();
        return Unit.INSTANCE;
    }
}
