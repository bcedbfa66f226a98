/*
 * Rebuilds the tunnel list on each remote config state emission and ignores the emitted value.
 */
package app.tunnels

public class RemoteConfigChangeCollector public constructor(private val viewModel: TunnelsViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.refreshTunnels()
    }
}
