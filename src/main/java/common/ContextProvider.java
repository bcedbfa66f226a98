/*
 * Holds the one application context that the object graph passes to objects needing a Context.
 */
package common;

import android.content.Context;

/** The application context, as the object graph hands it out. */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
