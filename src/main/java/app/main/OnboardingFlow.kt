package app.main

import app.dialogs.OnboardingDialog
import app.onboarding.OnboardingType
import app.pages.FinalPage
import app.pages.StartPage
import app.settings.StoreFlagUpdate
import app.storage.updateStore
import app.util.onboardingTypeOf
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

internal class OnboardingFlow(private val host: MainViewModel) {

    suspend fun run() {
        // The flag is read before the store update below, so that update cannot change this run's
        // decision.
        val shouldShow = host.mainConfig.sessionFlowA.first()
        val config = host.mainConfig
        // The store update runs even when onboarding is not shown.
        updateStore(config.store(config.context), StoreFlagUpdate(config))
        if (!shouldShow) return
        val main = host.coordinator
        // Without an activity, onboarding is skipped silently.
        val activity = main.activityProvider.get() ?: return
        when (onboardingTypeOf(activity)) {
            OnboardingType.SUBS -> {
                val fragmentManager = activity.supportFragmentManager
                val pages = listOf(StartPage, FinalPage)
                // Suspends until the dialog reports that it has finished
                suspendCoroutine<Unit> { continuation ->
                    val dialog = OnboardingDialog()
                    // resume may run only once, so a second onFinished call throws
                    // IllegalStateException. If it never fires, this coroutine stays suspended.
                    dialog.onFinished = { continuation.resume(Unit) }
                    dialog.pages = pages
                    dialog.show(fragmentManager, "OnBoardingDialog")
                }
            }
            OnboardingType.AD -> {
                main.onboardingState.set(false)
            }
            else -> {}
        }
    }
}
