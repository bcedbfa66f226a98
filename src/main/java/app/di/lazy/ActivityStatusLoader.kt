package app.di.lazy

import billing.BillingService
import com.fast.vpn.app.PhoneActivity
import kotlinx.coroutines.CoroutineScope

class ActivityStatusLoader(private val activity: PhoneActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // billingHolder must hold a BillingService; any other value throws ClassCastException.
        val billing = activity.billingHolder.value as BillingService
        billing.refresh()
    }
}
