/*
 * Passes each audio focus change to the handler's thread. It posts a FocusChangeRunnable with
 * itself, the change code and the number 1. The change is handled later on that looper, not on the
 * thread the system calls from.
 */
package app.player;

import android.media.AudioManager;
import android.os.Handler;

import app.runnables.FocusChangeRunnable;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final Handler handler;
    public final PlayerManager player;

    public AudioFocusListener(PlayerManager playerManager, Handler handler) {
        this.player = playerManager;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        this.handler.post(new FocusChangeRunnable(this, focusChange, 1));
    }
}
