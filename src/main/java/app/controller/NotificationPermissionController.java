/*
 * Wraps one RootNavigator, exposed both as a public field and through the getter, for code that
 * asks for the notification permission.
 */
package app.controller;

import navigation.RootNavigator;

/**
 * Finds the activity that can ask for the notification permission.
 */
public final class NotificationPermissionController {
    public final RootNavigator hostProvider;

    public NotificationPermissionController(RootNavigator hostProvider) {
        this.hostProvider = hostProvider;
    }

    public final RootNavigator getHostProvider() {
        return this.hostProvider;
    }
}
