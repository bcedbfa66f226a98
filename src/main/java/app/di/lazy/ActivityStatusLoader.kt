package app.di.lazy

import app.core.BillingService
import com.fast.vpn.app.PhoneActivity

class ActivityStatusLoader(private val activity: PhoneActivity) {

    suspend fun load() {
        // viewModelHolder must hold a BillingService; any other value throws ClassCastException.
        val billing = activity.viewModelHolder.value as BillingService
        billing.refresh()
    }
}
