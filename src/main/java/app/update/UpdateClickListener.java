/*
 * Sends the user from the deprecation dialog to the app's Play Store listing, built from the
 * running package name.
 */
package app.update;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.cache.DeprecationController;

/**
 * The deprecated-version dialog's Update button: opens the app's store page.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final DeprecationController gate;

    public UpdateClickListener(DeprecationController gate) {
        this.gate = gate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = gate.context.getPackageName();
        // NEW_TASK lets the start work from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can open the link, ActivityNotFoundException is caught and the click does
        // nothing.
        try {
            gate.context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
