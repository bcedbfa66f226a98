/*
 * Logs an ad request, then runs one of two readiness checks on the ad adapter, chosen by the
 * remote "ad_priority" string. It logs whether the result counted as rewarded.
 */
package app.main

import app.analytics.AnalyticsEvent
import app.config.RemoteConfig
import app.state.CombinedReadyCheck
import app.state.CombinedReadyCheckAlt
import app.state.IronSourceAdapter
import kotlinx.coroutines.coroutineScope

internal class RewardAdCoroutine(private val host: MainViewModel) {

    suspend operator fun invoke() {
        host.analytics.log(AnalyticsEvent.Applovin__Request_ad)

        // The cast throws ClassCastException if adController is any other type.
        val adapter = host.adController as IronSourceAdapter
        // Only the exact value "inter" selects CombinedReadyCheck. Every other value uses the
        // alternative check.
        val isInter = RemoteConfig.getInstance().getString("ad_priority") == "inter"
        // coroutineScope returns only after any children the check launches have completed.
        val rewarded = if (isInter) coroutineScope { CombinedReadyCheck(adapter).checkReady() }
        else coroutineScope { CombinedReadyCheckAlt(adapter).checkReadyAlt() }

        if (rewarded) {
            host.analytics.log(AnalyticsEvent.Applovin__Rewarded)
        } else {
            host.analytics.log(AnalyticsEvent.Applovin__Not_Rewarded)
        }
    }
}
