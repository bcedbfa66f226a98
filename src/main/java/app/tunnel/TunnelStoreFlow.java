/*
 * Adapts one upstream flow of store preferences into a flow of single tunnel values. collect wraps
 * the downstream collector in a TunnelStoreCollector for the chosen mode and lets the upstream
 * drive it. Nothing is cached, so every collection starts a fresh upstream collection, and each
 * snapshot yields exactly one downstream emission.
 */
package app.tunnel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps a store flow and collects it through a TunnelStoreCollector whose mode is the index.
 */
public final class TunnelStoreFlow implements Flow {
    /**
     * Picks which value is read; for example, index 7 reads the statistics, the same as 3.
     */
    public final int index;
    public final Flow upstream;
    public final TunnelStore store;

    public TunnelStoreFlow(Flow flow, TunnelStore tunnelStore, int index) {
        this.index = index;
        this.upstream = flow;
        this.store = tunnelStore;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.upstream;
        TunnelStore tunnelStore = this.store;
        // Indexes 0 to 2 pass through as they are; any other index, negatives included, becomes
        // mode 3.
        switch (this.index) {
            case 0: {
                // Each emission reaches flowCollector through TunnelStoreCollector.emit. This call
                // returns only once the upstream ends, or returns the suspension marker while it
                // waits.
                Object collected = flow.collect(new TunnelStoreCollector(flowCollector, tunnelStore, 0), continuation);
                // A suspension marker is passed through; any other result means collection
                // finished, so Unit is returned.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 1: {
                Object collected = flow.collect(new TunnelStoreCollector(flowCollector, tunnelStore, 1), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 2: {
                Object collected = flow.collect(new TunnelStoreCollector(flowCollector, tunnelStore, 2), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            default: {
                Object collected = flow.collect(new TunnelStoreCollector(flowCollector, tunnelStore, 3), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
