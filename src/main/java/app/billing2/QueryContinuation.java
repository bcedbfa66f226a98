/*
 * Holds the resume state for d on the stored object. j records the result, sets the sign bit of
 * stateFlags and calls d with null and itself.
 */
package app.billing2;

public final class QueryContinuation extends bg.c_2 {
    public Object resultValue;
    public int stateFlags;
    public final v0.v_2 dataStoreRef;

    public QueryContinuation(v0.v_2 dataStore, zf.d_2 completion) {
        super(completion);
        this.dataStoreRef = dataStore;
    }

    @Override
    public final Object j(Object obj) {
        this.resultValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.dataStoreRef.d(null, this);
    }
}
