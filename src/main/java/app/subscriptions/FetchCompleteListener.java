/*
 * Bridges a Play services Task to the repository's state flow.
 */
package app.subscriptions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends a remote-config fetch: the repository's state emits whether it succeeded.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    public final SubscriptionRepository repository;

    public FetchCompleteListener(SubscriptionRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // isSuccessful is false on failure or cancellation. The task's own Boolean result is not
        // read; only whether it finished successfully counts.
        repository.state.tryEmit(task.isSuccessful());
    }
}
