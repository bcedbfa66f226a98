/*
 * Runs the tunnel view model's config load as a suspend function, choosing its path by whether the
 * "peers" remote config string is non-empty.
 */
package app.tunnels

import com.fast.userstory.main.data.LoadConfigException

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first

public class ConfigLoadCoroutine public constructor(private val viewModel: TunnelsViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        if (FirebaseRemoteConfig.getInstance().getString("peers").length > 0) {
            viewModel.refreshTunnels()
            // Tunnels are rebuilt from the current peers before the config reload is requested.
            viewModel.remoteConfig.loadRemoteConfig()
        } else {
            viewModel.sendEvent(SelectedTunnelState(null))
            // Only the first emitted state is read; false sets FAILED before throwing, so
            // loadState reflects the failure.
            val isConfigLoaded = viewModel.remoteConfig.state.first() as Boolean
            if (isConfigLoaded) {
                viewModel.remoteConfig.loadRemoteConfig()
            } else {
                viewModel.loadState = LoadingState.FAILED
                throw LoadConfigException()
            }
        }
    }
}
