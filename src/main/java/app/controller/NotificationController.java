/*
 * Builds the one notification the VPN service shows while it runs. The tap target comes from
 * outside through the public field, and each button gets its own broadcast PendingIntent for
 * SilkBroadcastReceiver.
 */
package app.controller;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.appstudio8.vpn.R;
import com.fast.tunnelservice.framework.SilkBroadcastReceiver;

/**
 * Builds the VPN's ongoing notification: a tap opens the app (contentIntent, which VpnApplication
 * sets), and Pause, Resume and Stop reach SilkBroadcastReceiver.
 */
public final class NotificationController {
    /** The channel ResumeVpnUseCase creates and the service posts to. */
    public static final String CHANNEL_ID = "vpn_status";

    public final Context context;

    /**
     * Read when the notification is built, so set it first; if it is left null, the notification
     * has no tap action.
     */
    public PendingIntent contentIntent;

    public NotificationController(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Each call builds a new Notification from the current strings and contentIntent; ongoing
     * means the user cannot swipe it away.
     */
    public final Notification createForegroundNotification() {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .addAction(0, context.getString(R.string.notification_pause), action(SilkBroadcastReceiver.ACTION_PAUSE))
                .addAction(0, context.getString(R.string.notification_resume), action(SilkBroadcastReceiver.ACTION_RESUME))
                .addAction(0, context.getString(R.string.notification_stop), action(SilkBroadcastReceiver.ACTION_STOP))
                .build();
    }

    private PendingIntent action(String action) {
        Intent intent = new Intent(context, SilkBroadcastReceiver.class).setAction(action);
        // The request code is the action string's hash, which gives each button its own
        // PendingIntent; FLAG_IMMUTABLE keeps receivers from changing the intent and supplies the
        // mutability flag that newer Android versions require.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
