/*
 * Republishes the tunnel list and selection for each stored tunnel name emitted, including null.
 */
package app.tunnels

public class TunnelNameCollector public constructor(private val viewModel: TunnelsViewModel) : suspend (String?) -> Unit {

    override suspend fun invoke(name: String?) {
        viewModel.setSelectedTunnel(name)
    }
}
