/*
 * Runs onboarding only when the session store's first-time flag says so. It reads the flag once
 * and applies FirstTimeFlagWriter to the preferences before deciding anything, so every exit path
 * follows that write. Subscription builds show a two-page dialog and suspend until it finishes. Ad
 * builds only clear the coordinator's onboarding state, and other monetization types do nothing.
 */
package app.main

import app.dialogs.OnboardingDialog
import billing.MonetizationType
import app.pages.FinalPage
import app.pages.StartPage
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import brilalio.FirstTimeFlagWriter
import common.ContextUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

internal class OnboardingFlow(private val host: MainViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // first() takes the current value once and stops collecting. The cast throws if the flow
        // emits anything other than a Boolean.
        val shouldShow = host.sessionStore.firstTimeFlow.first() as Boolean
        val sessionStore = host.sessionStore
        // edit suspends until the write is applied, and it runs even when onboarding will not be
        // shown.
        sessionStore.getDataStore(sessionStore.context).edit(FirstTimeFlagWriter(sessionStore, null) as suspend (MutablePreferences) -> Unit)
        if (!shouldShow) return
        val coordinator = host.coordinator
        // With no current activity, onboarding is skipped even though the flag has already been
        // written.
        val activity = coordinator.activityProvider.currentActivity() ?: return
        when (ContextUtils.getMonetizationType(activity)) {
            MonetizationType.SUBS -> {
                val fragmentManager = activity.supportFragmentManager
                val pages = listOf(StartPage, FinalPage)
                // Suspends until the dialog reports that it has finished
                suspendCoroutine<Unit> { continuation ->
                    val dialog = OnboardingDialog()
                    // The continuation may be resumed only once, so a second onFinished call would
                    // throw IllegalStateException.
                    dialog.onFinished = { continuation.resume(Unit) }
                    dialog.pages = pages
                    dialog.show(fragmentManager, "OnBoardingDialog")
                }
            }
            MonetizationType.AD -> {
                coordinator.onboardingState.set(false)
            }
            else -> {}
        }
    }
}
