package app.main;

import app.analytics.AnalyticsEvent;
import app.concurrent.TaskScope;
import app.coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import app.stdlib.UnitValue;
import app.suspend.Resumable;

import com.google.android.gms.internal.measurement.o0_2;

/**
 * Suspend block run when Pro is clicked. It logs the analytics event first, then opens the
 * purchase flow.
 */
public final class ProClickedLambda extends SuspendBlock implements TwoArgFunction {
    public final MainViewModel viewModel;

    public ProClickedLambda(MainViewModel mainViewModel, Resumable completion) {
        super(2, completion);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Resumable create(Object obj, Resumable completion) {
        return new ProClickedLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance for the given completion and runs its body at once. The return
        // value is always Unit.
        ProClickedLambda lambda = (ProClickedLambda) create((TaskScope) obj, (Resumable) completion);
        UnitValue unit = UnitValue.VALUE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o0_2.B(obj);
        MainViewModel viewModel = this.viewModel;
        viewModel.analytics.log(AnalyticsEvent.Main__Pro_clicked);
        viewModel.subscriptionsController.openPurchase(true);
        return UnitValue.VALUE;
    }
}
