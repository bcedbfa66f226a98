package app.qiwi.payment;

/**
 * Wraps source so collected values pass through a KeyValueCollector tagged with index.
 * SubscriptionStore builds one mapper per key, with indexes 0 to 3.
 */
public final class KeyFlowMapper implements ug.b_2 {

    public final int index;
    public final ug.b_2 source;
    public final SubscriptionStore store;

    public KeyFlowMapper(ug.b_2 source, SubscriptionStore store, int arg) {
        index = arg;

        this.source = source;
        this.store = store;
    }

    @Override
    public final Object a(ug.c_2 collector, zf.d_2 continuation) {
        Object sum;
        wf.v_2 unit = wf.v_2.a;
        // The four branches differ only in the index given to KeyValueCollector. Any index other
        // than 0, 1 or 2 falls to default and is passed as 3; index 7, for example, behaves like
        // 3.
        switch (index) {
            case 0: {
                KeyValueCollector sub0 = new KeyValueCollector(collector, store, 0);

                Object arg = this.source.a(sub0, continuation);

                sum = ag.a_2.COROUTINE_SUSPENDED;

                // The suspension marker is passed back unchanged; any other result becomes
                // wf.v_2.a.
                if (arg == sum) sum = arg;
                else sum = unit;
                break;
            }
            case 1: {
                KeyValueCollector sub1 = new KeyValueCollector(collector, store, 1);

                Object arg = this.source.a(sub1, continuation);

                sum = ag.a_2.COROUTINE_SUSPENDED;

                if (arg == sum) sum = arg;
                else sum = unit;
                break;
            }
            case 2: {
                KeyValueCollector sub2 = new KeyValueCollector(collector, store, 2);

                Object arg = this.source.a(sub2, continuation);

                sum = ag.a_2.COROUTINE_SUSPENDED;

                if (arg == sum) sum = arg;
                else sum = unit;
                break;
            }
            default: {
                KeyValueCollector sub3 = new KeyValueCollector(collector, store, 3);
                Object arg = this.source.a(sub3, continuation);

                sum = ag.a_2.COROUTINE_SUSPENDED;
                if (arg == sum) sum = arg;
                else sum = unit;

                break;
            }
        }
        return sum;
    }
}
