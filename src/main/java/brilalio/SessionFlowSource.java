/*
 * collect wraps the downstream collector in a SessionFlagCollector built with the store and a
 * variant number, then collects the upstream flow into it. SessionStore creates one instance with
 * mode 0 and one with mode 1.
 */
package brilalio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps a data store flow so that each collector passes through a SessionFlagCollector.
 */
public final class SessionFlowSource implements Flow {
    public final Flow flow;
    public final SessionStore store;
    // selects which collector variant wraps the upstream flow
    public final int mode;

    public SessionFlowSource(Flow flow, SessionStore sessionStore, int mode) {
        this.mode = mode;
        this.flow = flow;
        this.store = sessionStore;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        // Mode 0 gives variant 0, and every other mode, such as 1 or 7, gives variant 1.
        switch (this.mode) {
            case 0:
                Object firstResult = this.flow.collect(new SessionFlagCollector(collector, this.store, 0), completion);
                // A suspended marker is passed straight back so the caller can suspend. Any other
                // result is replaced by Unit, so the upstream return value is dropped.
                if (firstResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return firstResult;
                }
                return Unit.INSTANCE;
            default:
                Object secondResult = this.flow.collect(new SessionFlagCollector(collector, this.store, 1), completion);
                if (secondResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return secondResult;
                }
                return Unit.INSTANCE;
        }
    }
}
