/*
 * A Flow that, when collected, collects its source flow through a PreferenceKeyCollector that
 * wraps the downstream collector, the store and a selector number taken from index.
 * SubscriptionStore creates four of these over its DataStore data, with indexes 0 to 3. Each
 * collect call builds a fresh PreferenceKeyCollector, so each collection gets its own wrapper
 * around the same source and store.
 */
package app.qiwi.payment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KeyFlowMapper implements Flow {

    public final int index;
    public final Flow source;
    public final SubscriptionStore store;

    /**
     * arg is kept as index and selects the case used in collect. The field is final and never
     * changes after construction.
     */
    public KeyFlowMapper(Flow source, SubscriptionStore store, int arg) {
        index = arg;

        this.source = source;
        this.store = store;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object sum;
        Unit unit = Unit.INSTANCE;
        // Cases 0, 1 and 2 pass their own number. Any other index, such as 7 or -1, takes the
        // default branch and passes 3.
        switch (index) {
            case 0: {
                PreferenceKeyCollector sub0 = new PreferenceKeyCollector(collector, store, 0);

                Object arg = this.source.collect(sub0, continuation);

                sum = CoroutineSingletons.COROUTINE_SUSPENDED;

                // The suspension marker is passed back unchanged; any other result becomes
                // Unit.INSTANCE.
                if (arg == sum) sum = arg;
                else sum = unit;
                break;
            }
            case 1: {
                PreferenceKeyCollector sub1 = new PreferenceKeyCollector(collector, store, 1);

                Object arg = this.source.collect(sub1, continuation);

                sum = CoroutineSingletons.COROUTINE_SUSPENDED;

                if (arg == sum) sum = arg;
                else sum = unit;
                break;
            }
            case 2: {
                PreferenceKeyCollector sub2 = new PreferenceKeyCollector(collector, store, 2);

                Object arg = this.source.collect(sub2, continuation);

                sum = CoroutineSingletons.COROUTINE_SUSPENDED;

                if (arg == sum) sum = arg;
                else sum = unit;
                break;
            }
            default: {
                PreferenceKeyCollector sub3 = new PreferenceKeyCollector(collector, store, 3);
                Object arg = this.source.collect(sub3, continuation);

                sum = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (arg == sum) sum = arg;
                else sum = unit;

                break;
            }
        }
        return sum;
    }
}
