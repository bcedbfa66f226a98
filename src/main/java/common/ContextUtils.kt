/*
 * Picks the monetization type from the ad controller in the global Koin container, which must
 * already be started. The context argument is never read.
 */
package common

import android.content.Context
import billing.MonetizationType
import mediation.AdController
import org.koin.core.context.GlobalContext

object ContextUtils {
    /** AD while the ads manager runs ads in this app, SUBS otherwise. */
    @JvmStatic
    fun getMonetizationType(context: Context): MonetizationType =
        if (GlobalContext.get().get<AdController>().active) MonetizationType.AD else MonetizationType.SUBS
}
