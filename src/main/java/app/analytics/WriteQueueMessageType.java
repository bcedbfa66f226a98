/*
 * The two values a WriteQueueMessage's type field can hold.
 */
package app.analytics;

public enum WriteQueueMessageType {
    EVENT,

    FLUSH;
}
