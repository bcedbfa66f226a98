package app.codec.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that collects upstream through a ContinuationAdapter. Kind 0 casts payload to
 * DeviceIdProvider and any other kind passes it as the action to run. A mismatch fails with
 * ClassCastException at collect time.
 */
public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object payload;

    public MappedFlow(Flow flow, Object obj, int i) {
        this.kind = i;
        this.upstream = flow;
        this.payload = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new ContinuationAdapter(flowCollector, (DeviceIdProvider) this.payload, 0), continuation);
                // The suspension marker is passed through; otherwise collect returns Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            default:
                Object collect2 = this.upstream.collect(new ContinuationAdapter(flowCollector, this.payload, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
        }
    }
}
