/*
 * Listens for the platform's audio-becoming-noisy broadcast and ignores any other action. On that
 * broadcast it posts itself to the handler. run then tells the controller's player to update
 * play-when-ready with -1, 3 and false, but only while player.d is true.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.adcolony.sdk.e3_2;

public final class BecomingNoisyReceiver extends BroadcastReceiver implements Runnable {
    public final Handler handler;
    public final PlayerComponent controller;
    public final e3_2 player;

    public BecomingNoisyReceiver(e3_2 state, Handler handler, PlayerComponent component) {
        this.player = state;
        this.handler = handler;
        this.controller = component;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Comparing on the constant string keeps a null action from throwing.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        // The flag is read when the posted run executes, not when the broadcast arrives.
        if (this.player.d) {
            this.controller.player.updatePlayWhenReady(-1, 3, false);
        }
    }
}
