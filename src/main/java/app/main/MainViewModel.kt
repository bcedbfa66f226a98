/*
 * Turns subscription, tunnel, ad, rating and traffic state into events for the main screen, each
 * sent through sendEvent from LongOperationViewModel. The init block starts several collectors in
 * viewModelScope, so they stop when the view model is cleared. Purchase and tunnel changes re-push
 * the plan and go-pro state. Rating changes re-push the highlight state. onVpnToggle picks between
 * three outcomes in turn: opening subscriptions when ads are inactive, starting the VPN when a
 * reward is still running, or asking the user through the agreement sheet.
 */
package app.main

import mediation.AdController
import app.state.IronSourceAdapter
import concurrency.TaskResultForwarder
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import billing.BillingService
import app.brilalio.AgreementOption
import app.brilalio.BrilaLioAgreementSheet
import app.navigation.Coordinator
import theme.ColorScheme
import fenlevex.VpnTunnel
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import app.viewmodel.operation.LongOperationViewModel
import app.vpn.StopVpnUseCase
import app.vpn.VpnStartupUseCase
import brilalio.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.cache.DeprecationController
import app.cache.RateController
import kotlin.coroutines.resume

class MainViewModel(
    @JvmField val tunnelController: TunnelManager,
    colorScheme: ColorScheme,
    @JvmField val stopVpnUseCase: StopVpnUseCase,
    @JvmField val startVpnUseCase: VpnStartupUseCase,
    @JvmField val subscriptionsController: BillingService,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val coordinator: Coordinator,
    private val adController: AdController,
    @JvmField val sessionStore: SessionStore,
    @JvmField val deprecationController: DeprecationController,
    @JvmField val rateController: RateController,
    private val tunnelStore: TunnelStore,
) : LongOperationViewModel() {

    init {
        // A change in either flow re-pushes the status, but only after both flows have emitted at
        // least once. The combined boolean is not read, because pushVpnStatus asks isSubscribed
        // again.
        subscriptionsController.observePurchases()
            .combine(tunnelController.tunnelStateFlow) { isPurchased, _ ->
                !isPurchased
            }
            .onEach {
                pushVpnStatus()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)

        viewModelScope.launch{
            // Ad setup starts once the first value of shouldShowAdsFlow arrives, and the value
            // itself is not checked. The setup then runs once, inside the launched coroutine's
            // scope.
            adController.shouldShowAdsFlow
            .first()
            .let {
                adController.setAdaptive(false)
                adController.requestIronSourceInit(this)
                adController.startRewardAdAutoLoading(this)
            }
        }

        // The one producer of StatisticsState: tx, rx and duration once a second.
        viewModelScope.launch { StatisticsLoop(this@MainViewModel).run(this) }

        // Each emission of rateFlowCopy asks shouldHighlight again, rather than sending the
        // emitted value.
        rateController.rateFlowCopy.onEach {
            pushRateState()
        }.launchIn(viewModelScope)
    }

    internal suspend fun pushRateState() {
        sendEvent(
            HighlightState(
                rateController.shouldHighlight()
            )
        )
    }

    /**
     * Sends GoProButtonState first, then PlanState. The button is shown exactly when there is no
     * subscription.
     */
    internal suspend fun pushVpnStatus() {
        val isPro = subscriptionsController.isSubscribed()
        sendEvent(GoProButtonState(!isPro))

        // PlanState.connected comes from whether a tunnel is up. The free text shows only when a
        // tunnel is up and there is no subscription.
        val hasConfig = tunnelController.getConfig() != null
        sendEvent(
            PlanState(
                hasConfig,
                hasConfig && !isPro,
            )
        )
    }

    internal suspend fun hasEnabledTunnel(): Boolean {
        // True only when the selected name maps to a known tunnel that is not free. No
        // selection or an unknown name gives false.
        val currentTunnel = tunnelStore.tunnelFlow.first()?.let { tunnelController.tunnels[it] as VpnTunnel? }
        return currentTunnel != null && !currentTunnel.isFree
    }

    internal suspend fun onVpnToggle() {
        // Requires IronSourceAdapter; any other AdController makes this cast throw.
        val ads = adController as IronSourceAdapter
        if (!ads.active) {
            subscriptionsController.openSubscriptions(true)
            return
        }
        // A reward that has not yet expired lets the VPN start right away
        val activeReward = ads.rewards.firstOrNull {
            // A reward stays active while its start plus its duration is later than now. For
            // example, with startedAt 1000 and durationMillis 60000, it counts until 61000 ms.
            it.startedAt.get() + it.durationMillis > System.currentTimeMillis()
        }
        if (activeReward != null) {
            startVpnUseCase.startVpn()
            return
        }
        // A free session confirmed earlier skips the sheet and goes straight to the FREE path.
        val result: AgreementOption? = if (sessionStore.freeSessionConfirmedFlow.first() as Boolean) {
            AgreementOption.FREE
        } else {
            // With no current activity or fragment manager, result is null and the toggle ends
            // with no action. Otherwise the coroutine stays suspended until the sheet reports a
            // choice through the forwarder built from the continuation.
            coordinator.activityProvider.currentActivity()?.supportFragmentManager?.let { fragmentManager ->
                suspendCancellableCoroutine<AgreementOption> { continuation ->
                    val sheet = BrilaLioAgreementSheet()
                    sheet.listener = TaskResultForwarder(continuation)
                    sheet.show(fragmentManager, "BrilaLioAgreementBottomSheet")
                }
            }
        }
        if (result == null) return
        // Only FREE falls through to the code below. PRO opens subscriptions instead, and any
        // other option ends the toggle.
        when (result) {
            AgreementOption.FREE -> sendEvent(LoadingState)
            AgreementOption.PRO -> {
                subscriptionsController.openSubscriptions(true)
                return
            }
            else -> return
        }
        // The confirmation is stored before the analytics event and the VPN start.
        sessionStore.markFreeSessionConfirmed()
        coroutineScope {
            analytics.logEvent(AnalyticsEvent.UserSpec(result))
        }
        startVpnUseCase.startVpn()
    }

    internal suspend fun pushStatistics(statistics: StatisticsState) = sendEvent(statistics)
}
