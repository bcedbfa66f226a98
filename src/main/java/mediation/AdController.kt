/*
 * Declares what the rest of the app may ask of the ad layer: a fixed on/off switch, a stream
 * saying whether ads should show, and start-up calls that run in a coroutine scope the caller
 * supplies.
 */
package mediation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The ads manager (IronSourceAdapter): whether ads run in this app at all, and their setup. */
interface AdController {
    val active: Boolean

    val shouldShowAdsFlow: Flow<Boolean>

    fun setAdaptive(adaptive: Boolean)

    fun requestIronSourceInit(scope: CoroutineScope)

    fun startRewardAdAutoLoading(scope: CoroutineScope)
}
