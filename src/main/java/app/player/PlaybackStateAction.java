/*
 * Listener event that casts the listener to PlayerListener and reports the stored int and boolean
 * to onPlaybackStateChanged, in that order.
 */
package app.player;

import app.media.ListenerEvent;

public final class PlaybackStateAction implements ListenerEvent {
    public final int f$0;
    public final boolean f$1;

    public PlaybackStateAction(int value, boolean enabled) {
        this.f$0 = value;
        this.f$1 = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onPlaybackStateChanged(this.f$0, this.f$1);
    }
}
