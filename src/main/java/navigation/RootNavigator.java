/*
 * Lets shared code reach the current activity without keeping it alive. The activity is held only
 * through a weak reference, and going back acts on that activity's fragment back stack.
 */
package navigation;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Knows the activity that is showing, and the container its screens go into. PhoneActivity sets
 * both when it is created.
 */
public final class RootNavigator {
    /**
     * Public and mutable. It is null until an activity sets it, and currentActivity treats null
     * the same as an activity that has been collected.
     */
    public WeakReference<AppCompatActivity> activityRef;

    /**
     * Starts at 0 until an activity assigns its container.
     */
    public int containerId;

    /** The activity that is showing, or null once it is gone. */
    public final AppCompatActivity currentActivity() {
        WeakReference<AppCompatActivity> ref = this.activityRef;
        return ref != null ? ref.get() : null;
    }

    /** Goes back one screen: the screen on top of the container closes. */
    public final void goBack() {
        AppCompatActivity activity = currentActivity();
        if (activity != null) {
            // popBackStack is asynchronous and does nothing when the back stack is empty.
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
