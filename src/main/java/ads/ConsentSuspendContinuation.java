/*
 * Holds the state of a paused IndexedCollector.collect call. Resuming through j records the value,
 * raises label's top bit and calls owner.collect with a null first argument and this continuation.
 */
package ads;

import app.core.IndexedCollector;

public final class ConsentSuspendContinuation extends bg.c_2 {
    public int label;
    public Object result;
    public final IndexedCollector owner;

    public ConsentSuspendContinuation(IndexedCollector indexedCollector, zf.d_2 continuation) {
        super(continuation);
        this.owner = indexedCollector;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
