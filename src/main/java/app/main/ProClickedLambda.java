/*
 * Suspend block that logs the Pro-clicked analytics event and then opens the subscriptions screen
 * with true. create builds a fresh instance holding the same view model for each run. invoke
 * builds one through create and runs its body once.
 */
package app.main;

import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ProClickedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ProClickedLambda(MainViewModel mainViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ProClickedLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // invokeSuspend here has no suspension point, so running it directly finishes the whole
        // body and the call returns Unit.
        ProClickedLambda lambda = (ProClickedLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the block was resumed with a failure result, this rethrows it before any side effect.
        ResultKt.throwOnFailure(obj);
        MainViewModel viewModel = this.viewModel;
        // The event is logged before the subscriptions screen opens.
        viewModel.analytics.logEvent(AnalyticsEvent.Main__Pro_clicked);
        viewModel.subscriptionsController.openSubscriptions(true);
        return Unit.INSTANCE;
    }
}
