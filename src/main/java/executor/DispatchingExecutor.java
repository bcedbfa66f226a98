/*
 * Routes each Runnable by kind. With 0 it posts the Runnable to the Handler held in a
 * HandlerHolder, with 1 it wraps it in i_2 with 27 and passes it to another Executor, and with any
 * other value it posts it to the scheduler of a SchedulerProvider. target must have the type that
 * kind expects, or the cast throws ClassCastException.
 */
package executor;

import android.os.Handler;

import androidx.activity.i_2;

import shim.HandlerHolder;

import java.util.concurrent.Executor;

import measurement.SchedulerProvider;

public final class DispatchingExecutor implements Executor {

    public final int kind;
    public final Object target;

    public DispatchingExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0 -> ((Handler) ((HandlerHolder) target).handler).post(runnable);
            case 1 -> ((Executor) target).execute(new i_2(runnable, 27));
            default -> ((SchedulerProvider) target).getScheduler().post(runnable);
        }
    }
}
