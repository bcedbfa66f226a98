/*
 * Builds a contextual notification action from a drawable resource id, a label and a
 * PendingIntent. A non-zero id becomes an IconCompat. When that icon's stored type is -1, the type
 * is read from the wrapped object instead: through IconTypeReader on API 28 and up, and through
 * reflection on older versions. A type of 2 copies compat.c() into semanticAction.
 */
package app.notification;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import icons.IconTypeReader;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction {
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean isContextual;
    public IconCompat icon;
    public final CharSequence title;
    public boolean enabled;
    public int semanticAction;

    public NotificationAction(int iconId, String text, PendingIntent intent) {
        IconCompat compat;
        // Resource id 0 means no icon, so icon stays null and semanticAction keeps its default 0.
        if (iconId == 0) {
            compat = null;
        } else {
            compat = IconCompat.b(iconId);
        }
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = compat;
        if (compat != null) {
            int type = compat.a;
            // Only when the stored type is -1 is the wrapped object compat.b asked for its type.
            if (type == -1) {
                Object iconObject = compat.b;
                if (Build.VERSION.SDK_INT >= 28) {
                    type = IconTypeReader.getType(iconObject);
                } else {
                    // before API 28 the type is read reflectively
                    try {
                        type = (Integer) iconObject.getClass().getMethod("getType").invoke(iconObject);
                    } catch (IllegalAccessException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        // Each reflective failure is logged and leaves type at -1, so
                        // semanticAction is not set.
                        type = -1;
                    } catch (InvocationTargetException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    } catch (NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    }
                }
            }
            if (type == 2) {
                this.semanticAction = compat.c();
            }
        }

        this.title = NotificationTexts.toTitle(text);
        this.actionIntent = intent;
        this.extras = bundle;
        // The action is always contextual and enabled, and its extras start as an empty Bundle.
        this.isContextual = true;
        this.enabled = true;
    }
}
