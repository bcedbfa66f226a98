/*
 * Bridges a completed Play services Task into a suspended Kotlin coroutine. A success resumes with
 * the task's result, and a task cancelled without an exception cancels the continuation. Any
 * exception resumes the continuation with a failure.
 */
package concurrency;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskResultForwarder implements OnCompleteListener {
    public final CancellableContinuation completer;

    public TaskResultForwarder(CancellableContinuation completer) {
        this.completer = completer;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation completer = this.completer;
        // The exception is checked before cancellation, so a cancelled task that also carries an
        // exception is reported as a failure.
        if (exception == null) {
            if (task.isCanceled()) {
                completer.cancel(null);
            } else {
                completer.resumeWith(task.getResult());
            }
        } else {
            // A failed task still goes through resume, with the exception as a failure result,
            // never through cancel.
            completer.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
