/*
 * Callback that receives an integer event id and an untyped payload.
 */
package app.player;

public interface EventListener {
    void onEvent(int eventId, Object data);
}
