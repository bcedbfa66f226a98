/*
 * One function class serves several Koin definitions. Each registration passes a kind number, and
 * every invoke builds the matching tunnel object from dependencies that the scope resolves at that
 * moment.
 */
package providers

import android.content.Context
import app.tunnel.AnalyticsReporter
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import concurrency.ApplicationScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Object-graph definitions of the tunnel layer; kind picks which object is built. */
class TunnelDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (kind) {
            14 -> TunnelManager(get<Context>(), get<ApplicationScope>())
            // Each get() is typed by the AnalyticsReporter constructor parameter in that position.
            15 -> AnalyticsReporter(get(), get(), get())
            else -> TunnelStore(get())
        }
    }
}
