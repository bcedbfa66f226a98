/*
 * Resume state for DeviceIdProvider.fetchDeviceId. It stores the resumed value in data and
 * re-enters that method with itself.
 */
package app.codec.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public final DeviceIdProvider owner;
    public Object saved;
    public Object data;
    public int labelBits;

    public DecodeContinuation(DeviceIdProvider deviceIdProvider, Continuation continuation) {
        super(continuation);
        this.owner = deviceIdProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Setting the sign bit marks a resume, so fetchDeviceId can reuse this object instead of
        // wrapping a new one.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchDeviceId(this);
    }
}
