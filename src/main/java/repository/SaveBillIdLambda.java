/*
 * Suspend block that saves billId through the repository's settings store. create makes a fresh
 * copy bound to a new completion. invoke runs that copy's body at once and returns
 * UnitResult.VALUE, and invokeSuspend performs the write.
 */
package repository;

import com.google.android.gms.internal.measurement.o0_2;

import functions.BinaryFunction;

import scope.TaskScope;

import base.UnitResult;

public final class SaveBillIdLambda extends coroutineimpl.SuspendBlock implements BinaryFunction {
    public final StateRepository repository;
    public final String billId;

    public SaveBillIdLambda(StateRepository repository, String billId, coroutines.ContinuationHandle completion) {
        // 2 matches the two arguments that invoke receives, a scope and a completion.
        super(2, completion);
        this.repository = repository;
        this.billId = billId;
    }

    @Override
    public final coroutines.ContinuationHandle create(Object scope, coroutines.ContinuationHandle completion) {
        return new SaveBillIdLambda(repository, billId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveBillIdLambda copy = (SaveBillIdLambda) create((TaskScope) scope, (coroutines.ContinuationHandle) completion);
        UnitResult unit = UnitResult.VALUE;
        // The shown body returns UnitResult.VALUE, so invoke ignores its value and returns Unit
        // itself.
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0_2.B(result);
        // The store must be a core.BillIdPreferences, or the cast below throws ClassCastException.
        storage.SettingsStore store = repository.store;
        String id = billId;
        ((core.BillIdPreferences) store).saveBillId(id);
        return UnitResult.VALUE;
    }
}
