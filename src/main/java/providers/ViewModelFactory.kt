/*
 * One function class builds many graph objects. Each registration passes a kind number, and invoke
 * resolves the dependencies from the scope each time it runs. Most arguments resolve by the type
 * Kotlin infers from each constructor parameter; the explicit type arguments pin the type where
 * they are written. Whether an object is shared or rebuilt depends on how its kind is registered,
 * not on this class.
 */
package providers

import analytics.AnalyticsTracker
import app.cache.DeprecationController
import app.cache.RateController
import app.controller.NotificationController
import app.controller.NotificationPermissionController
import app.controller.ServiceController
import app.main.MainViewModel
import app.navigation.Coordinator
import app.subscription2.StatusViewModel
import app.subscriptions.SubscriptionRepository
import app.tunnel.AnalyticsReporter
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import app.tunnels.TunnelsViewModel
import app.vpn.ResumeVpnUseCase
import app.vpn.StopVpnUseCase
import app.vpn.TunnelStatisticsUseCase
import app.vpn.VpnStartupUseCase
import billing.BillingService
import brilalio.BrilaLioTextProvider
import brilalio.SessionStore
import mediation.AdController
import navigation.RootNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import theme.ColorScheme

/**
 * Object-graph definitions of the VPN service layer and the screens' view models; kind picks
 * which object is built.
 */
class ViewModelFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The parameters holder is not read; every dependency comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (kind) {
            0 -> ServiceController(get())
            // Takes nothing from the graph, so its activity reference and container id start
            // unset.
            1 -> RootNavigator()
            2 -> VpnStartupUseCase(get(), get(), get(), get())
            // NotificationController is named explicitly to pin which definition fills that
            // parameter.
            3 -> ResumeVpnUseCase(get(), get(), get<NotificationController>(), get(), get())
            4 -> StopVpnUseCase(get(), get(), get(), get())
            5 -> TunnelStatisticsUseCase(get(), get())
            6 -> NotificationPermissionController(get())
            7 -> BrilaLioTextProvider(get(), get())
            8 -> Coordinator(get())
            9 -> SessionStore(get())
            // Twelve dependencies are resolved in constructor order. StopVpnUseCase,
            // VpnStartupUseCase, Coordinator and SessionStore are types that other kinds of this
            // class also build.
            10 -> MainViewModel(
                get<TunnelManager>(), get<ColorScheme>(), get<StopVpnUseCase>(), get<VpnStartupUseCase>(), get<BillingService>(),
                get<AnalyticsTracker>(), get<Coordinator>(), get<AdController>(), get<SessionStore>(), get<DeprecationController>(),
                get<RateController>(), get<TunnelStore>(),
            )
            // Takes the same BillingService, RateController and AnalyticsTracker definitions that
            // the main view model uses.
            11 -> StatusViewModel(get<BillingService>(), get<RateController>(), get<AnalyticsTracker>())
            else -> TunnelsViewModel(
                get<AnalyticsReporter>(), get<TunnelManager>(), get<TunnelStore>(), get<SubscriptionRepository>(), get<BillingService>(),
                get<AnalyticsTracker>(),
            )
        }
    }
}
