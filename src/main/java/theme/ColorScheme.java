/*
 * Captures the context's Resources once at construction, so this object reads colours without
 * keeping the context itself.
 */
package theme;

import android.content.Context;
import android.content.res.Resources;

/** The resources the screens take their colours from. */
public final class ColorScheme {
    public final Resources resources;

    public ColorScheme(Context context) {
        this.resources = context.getResources();
    }
}
