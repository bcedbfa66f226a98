package app.tunnels

import com.fast.userstory.main.data.LoadConfigException

import k9.x_2

import y5.LoadingState

public class ConfigLoadCoroutine public constructor(private val viewModel: TunnelsViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // With a non-empty peers value, tunnels are built before the remote config loads.
        if (f9.e_2.f().c("peers").length > 0) {
            viewModel.refreshTunnels()
            viewModel.remoteConfig.loadRemoteConfig()
        } else {
            // Without peers the selection is cleared, and failure is raised only if the config
            // isn't loaded either.
            viewModel.sendEvent(StateHolder(null))
            val isConfigLoaded = x_2.z(viewModel.remoteConfig.isLoaded)
            if (isConfigLoaded) {
                viewModel.remoteConfig.loadRemoteConfig()
            } else {
                // Set before throwing so observers still see FAILED.
                viewModel.loadState = LoadingState.FAILED
                throw LoadConfigException()
            }
        }
    }
}
