package brilalio;

import wf.v_2;

/**
 * Wraps a data store flow so that each collector passes through a ReadyCheckContinuation.
 */
public final class SessionFlowSource implements ug.b_2 {
    public final ug.b_2 flow;
    public final SessionStore store;
    // selects which collector variant wraps the upstream flow
    public final int mode;

    public SessionFlowSource(ug.b_2 flow, SessionStore sessionStore, int mode) {
        this.mode = mode;
        this.flow = flow;
        this.store = sessionStore;
    }

    @Override
    public final Object a(ug.c_2 collector, zf.d_2 completion) {
        // Mode 0 selects variant 0. Any other mode selects variant 1.
        switch (this.mode) {
            case 0:
                Object firstResult = this.flow.a(new ReadyCheckContinuation(collector, this.store, 0), completion);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any other
                // outcome means collection has finished.
                if (firstResult == ag.a_2.COROUTINE_SUSPENDED) {
                    return firstResult;
                }
                return v_2.a;
            default:
                Object secondResult = this.flow.a(new ReadyCheckContinuation(collector, this.store, 1), completion);
                if (secondResult == ag.a_2.COROUTINE_SUSPENDED) {
                    return secondResult;
                }
                return v_2.a;
        }
    }
}
