/*
 * Bundles the navigator with onboarding state that is shared across the app.
 */
package app.navigation;

import java.util.concurrent.atomic.AtomicBoolean;

import navigation.RootNavigator;

/**
 * App state the status screen needs: where screens go, which activity shows, and whether
 * onboarding is still to come.
 */
public final class Coordinator {
    public final RootNavigator navigator;
    public final RootNavigator activityProvider;
    /**
     * Starts true; AtomicBoolean lets threads read and change it, including by compare-and-set,
     * without locking.
     */
    public final AtomicBoolean onboardingState = new AtomicBoolean(true);

    public Coordinator(RootNavigator navigator) {
        this.navigator = navigator;
        // Both fields always hold the same object.
        this.activityProvider = navigator;
    }
}
