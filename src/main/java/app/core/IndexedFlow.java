/*
 * Wraps an upstream Flow so that collecting it sends every upstream value through an
 * IndexedCollector that carries a fixed int tag. The tag comes from the constructor and never
 * changes afterwards. collect only chooses that tag and forwards the caller's continuation
 * unchanged to the upstream collect.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {

    /**
     * Tag handed to the IndexedCollector; values 0 through 6 pass through unchanged, and anything
     * else, negatives included, becomes 7.
     */
    public final int index;
    public final Flow flow;

    public IndexedFlow(Flow upstream, int currentTab) {
        index = currentTab;
        flow = upstream;
    }

    // Collects the upstream through an IndexedCollector tagged with this flow's index
    @Override
    public final Object collect(FlowCollector interStateChannel, Continuation mapperContext) {
        Unit unit = Unit.INSTANCE;

        int t = index;

        Flow f = flow;

        // Each branch does the same work with a different constant tag; for example index 3
        // collects with tag 3, while index 9 or -1 falls to default and collects with tag 7.
        switch (t) {
            case 0: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 0), mapperContext);
                // Passes COROUTINE_SUSPENDED straight back so the caller suspends too; any other
                // completion value is replaced by Unit, since collect reports only that collection
                // finished.
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 1: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 1), mapperContext);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 2: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 2), mapperContext);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 3: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 3), mapperContext);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 4: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 4), mapperContext);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 5: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 5), mapperContext);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 6: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 6), mapperContext);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            default: {
                Object o = f.collect(new IndexedCollector(interStateChannel, 7), mapperContext);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
        }
    }
}
