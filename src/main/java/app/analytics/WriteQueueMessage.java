/*
 * Immutable pair of a message type and an event that may be null, compared and hashed by value.
 */
package app.analytics;

import app.events.BaseEvent;

public final class WriteQueueMessage {
    public final WriteQueueMessageType type;
    public final BaseEvent event;

    /**
     * type is checked, but event may be null; equals and hashCode both allow for that.
     */
    public WriteQueueMessage(WriteQueueMessageType type, BaseEvent event) {
        ec.a_2.o(type, "type");
        this.type = type;
        this.event = event;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof WriteQueueMessage)) {
            return false;
        } else {
            WriteQueueMessage other = (WriteQueueMessage) object;
            // Types are enum constants, so identity comparison is enough before the events are
            // compared.
            if (this.type != other.type) {
                return false;
            } else {
                return ec.a_2.e(this.event, other.event);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        // Example: type hash h with a null event gives 31 * h; int overflow just wraps, which is
        // fine for a hash.
        result = 31 * result + (this.event == null ? 0 : this.event.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "WriteQueueMessage(type=" + this.type + ", event=" + this.event + ")";
    }
}
