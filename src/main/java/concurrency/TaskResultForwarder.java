package concurrency;

import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.Resumable;
import common.ResumableImpl;

/**
 * Passes a finished Task on to the completer, exactly one of resume or cancel per completion.
 */
public final class TaskResultForwarder implements OnCompleteListener {
    public final Resumable completer;

    public TaskResultForwarder(ResumableImpl completer) {
        this.completer = completer;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        Resumable completer = this.completer;
        if (exception == null) {
            // Cancellation is checked only when there is no exception, and it passes no cause.
            if (task.isCanceled()) {
                completer.cancel(null);
            } else {
                completer.resume(task.getResult());
            }
        } else {
            // A failed task still goes through resume, with the exception passed through o0_2.j,
            // never through cancel.
            completer.resume(o0_2.j(exception));
        }
    }
}
