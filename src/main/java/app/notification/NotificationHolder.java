/*
 * Wraps the system NotificationManager looked up from the given Context. Alongside it sits
 * process-wide static state: two lock objects, a channel holder, a channel id and a set of channel
 * ids created empty when the class loads.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHolder {

    public final NotificationManager notificationManager;

    public static final Object lock = new Object();
    public static NotificationChannelHolder channelHolder;
    public static String channelId;
    public static HashSet channelIds;

    static {
        NotificationHolder.channelIds = new HashSet();
    }

    public static final Object cacheLock = new Object();

    public NotificationHolder(Context ctx) {
        super();
        this.notificationManager = (NotificationManager) ctx.getSystemService("notification");
    }
}
