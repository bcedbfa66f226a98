/*
 * Keeps the given list as messages without copying it.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public final List messages;

    public EventBatch(ArrayList arrayList) {
        this.messages = arrayList;
    }
}
