/*
 * Resumes a tunnel start that was held back for the system VPN consent. It reads the tunnel that
 * TunnelManager left waiting and, on approval, brings it up on the application scope.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.tunnel.TunnelManager;
import app.tunnel.TunnelUpAction;

import fenlevex.VpnTunnel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The answer to the VPN permission request: once the user allows it, the tunnel that waited for
 * it comes up.
 */
public final class VpnPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final TunnelManager tunnelManager;

    public VpnPermissionCallback(TunnelManager tunnelManager) {
        this.tunnelManager = tunnelManager;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Object waiting = tunnelManager.pendingTunnel.get();
        // A refusal or an empty slot does nothing, and pendingTunnel is not cleared here.
        if (result.getResultCode() == Activity.RESULT_OK && waiting != null) {
            // The IO dispatcher keeps the tunnel start off the main thread.
            BuildersKt.launch(tunnelManager.applicationScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new TunnelUpAction(tunnelManager, (VpnTunnel) waiting, null));
        }
    }
}
