/*
 * The fixed onboarding pages, each only a string resource; the class is sealed, so no other module
 * can add a page.
 */
package app.pages

import androidx.annotation.StringRes
import com.appstudio8.vpn.R

/** One page of the onboarding dialog: its text. */
sealed class OnboardingPage(@StringRes val text: Int)

object StartPage : OnboardingPage(R.string.onboarding_start)

object FinalPage : OnboardingPage(R.string.onboarding_final)
