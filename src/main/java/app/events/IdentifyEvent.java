/*
 * Amplitude event whose type comes from the mutable name field, initially $identify.
 */
package app.events;

import com.amplitude.core.events.BaseEvent;

public final class IdentifyEvent extends BaseEvent {
    public String name = "$identify";

    @Override
    public final String getEventType() {
        return this.name;
    }
}
