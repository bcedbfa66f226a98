/*
 * Listener event that casts the listener to PlayerListener and reports the stored play-when-ready
 * flag.
 */
package app.player;

import app.media.ListenerEvent;

public final class PlayWhenReadyAction implements ListenerEvent {
    public final boolean f$0;

    public PlayWhenReadyAction(boolean enabled) {
        this.f$0 = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onPlayWhenReadyChanged(this.f$0);
    }
}
