package app.main

import ads.AdController
import ads.impl.AdControllerImpl
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.billing.BillingService
import app.brilalio.AgreementOption
import app.brilalio.BrilaLioAgreementBottomSheet
import app.navigation.Coordinator
import app.theme.ColorScheme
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
    private val tunnelController: TunnelManager,
    colorScheme: ColorScheme,
    private val stopVpnUseCase: StopVpnUseCase,
    private val startVpnUseCase: VpnStartupUseCase,
    private val subscriptionsController: BillingService,
    private val analytics: AnalyticsTracker,
    private val coordinator: Coordinator,
    private val adController: AdController,
    private val mainConfig: SessionStore,
    private val deprecationController: DeprecationController,
    private val rateController: RateController,
    private val tunnelStore: TunnelStore,
) : LongOperationViewModel() {

    init {
        // Any change in purchase or tunnel state re-pushes the VPN status. The combined flag is
        // ignored because pushVpnStatus reads both sources again.
        subscriptionsController.observePurchases()
            .combine(tunnelController.tunnelState) { isPurchased, vpnState ->
                !isPurchased && vpnState.availableVpn
            }
            .onEach {
                pushVpnStatus()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)

        viewModelScope.launch{
            // Only the first emission is awaited, and its value is ignored, so the ad setup runs
            // once per view model.
            adController.shouldShowAdsFlow
            .first()
            .let {
                adController.setAdaptive(false)
                adController.requestIronSourceInit(this)
                adController.startRewardAdAutoLoading(this)
            }
        }

        rateController.highlightUpdates.onEach {
            pushRateState()
        }.launchIn(viewModelScope)
    }

    private suspend fun pushRateState() {
        sendEvent(
            HighlightState(
                shouldHighlight = rateController.shouldHighlight()
            )
        )
    }

    private suspend fun pushVpnStatus() {
        val isPro = subscriptionsController.isSubscribed()
        sendEvent(VpnSubscriptionModeState(!isPro))

        // PlanState.isPro comes from whether a tunnel config exists. The free text shows only when
        // a config exists and there is no subscription.
        val hasConfig = tunnelController.getConfig() != null
        sendEvent(
            PlanState(
                isPro = hasConfig,
                showFreeText = hasConfig && !isPro,
            )
        )
    }

    private suspend fun hasEnabledTunnel(): Boolean {
        // True only when the selected name maps to a known tunnel that is not enabled. No
        // selection or an unknown name gives false.
        val currentTunnel = tunnelStore.selectedTunnelName.first()?.let { tunnelController.tunnels[it] }
        return currentTunnel != null && !currentTunnel.isEnabled
    }

    private suspend fun onVpnToggle() {
        // Requires AdControllerImpl; any other AdController makes this cast throw.
        val ads = adController as AdControllerImpl
        if (!ads.active) {
            subscriptionsController.openSubscriptions(true)
            return
        }
        // A reward that has not yet expired lets the VPN start right away
        val activeReward = ads.rewards.firstOrNull {
            // For example, startedAt 1_000 with durationMillis 60_000 keeps the reward active
            // until 61_000 ms.
            it.startedAt.get() + it.durationMillis > System.currentTimeMillis()
        }
        if (activeReward != null) {
            startVpnUseCase.startVpn()
            return
        }
        val result: AgreementOption? = if (mainConfig.sessionFlowB.first()) {
            AgreementOption.FREE
        } else {
            // With no current activity or fragment manager the result is null, and the VPN is not
            // started.
            coordinator.activityProvider.currentActivity()?.supportFragmentManager?.let { fragmentManager ->
                suspendCancellableCoroutine<AgreementOption> { continuation ->
                    val sheet = BrilaLioAgreementBottomSheet()
                    sheet.onResult = { option -> continuation.resume(option) }
                    sheet.show(fragmentManager, "BrilaLioAgreementBottomSheet")
                }
            }
        }
        if (result == null) return
        // Only FREE continues past here to mark the first time, track the choice and start the
        // VPN.
        when (result) {
            AgreementOption.FREE -> sendEvent(BrilaLioChosen)
            AgreementOption.PRO -> {
                subscriptionsController.openSubscriptions(true)
                return
            }
            else -> return
        }
        mainConfig.markFirstTime()
        coroutineScope {
            analytics.trackEvent(AnalyticsEvent.UserSpec(result))
        }
        startVpnUseCase.startVpn()
    }
}
