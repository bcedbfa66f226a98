/*
 * Builds one fixed coroutine context per instance and returns the same object on every call, so
 * all work launched through this scope shares it.
 */
package concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The coroutine scope of the whole process: a failed job does not cancel the others, and the
 * scope ends when the application terminates.
 */
public final class ApplicationScope implements CoroutineScope {
    /**
     * The SupervisorJob has no parent, so no outer job can cancel this scope. Coroutines run on
     * the shared Default thread pool unless they switch dispatcher.
     */
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
