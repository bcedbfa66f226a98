/*
 * Holds one Context, reachable by field or getter, for the use cases that start and stop the
 * service.
 */
package app.controller;

import android.content.Context;

/**
 * Gives the use cases the context that starts and stops the VPN service.
 */
public final class ServiceController {
    public final Context context;

    public ServiceController(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
