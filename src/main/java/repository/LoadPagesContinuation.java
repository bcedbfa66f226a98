/*
 * Continuation for StateRepository.loadPages. It keeps the resumed result, the label and slots for
 * an event, a Map, its Iterator and a current element across suspension. On resume it calls
 * loadPages again with itself, so the method can carry on from its saved point.
 */
package repository;

import java.util.Iterator;
import java.util.Map;

import app.events.BaseEvent;

public final class LoadPagesContinuation extends coroutineimpl.ContinuationBase {
    public StateRepository repository;
    public BaseEvent event;
    public Map pages;
    public Iterator iterator;
    public Object element;
    public Object result;
    public int label;
    public final StateRepository host;

    public LoadPagesContinuation(StateRepository repository, coroutines.ContinuationHandle completion) {
        super(completion);
        this.host = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend method
        this.label |= Integer.MIN_VALUE;
        return host.loadPages(this);
    }
}
