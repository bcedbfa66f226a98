/*
 * Sells subscriptions through Qiwi bills, keeping the active bill id, a pending bill id, a check
 * time and a bill expiry in SubscriptionStore. refreshStatus launches on the main scope, moves to
 * a single-thread executor, reloads the payment currency and, when forced, runs
 * checkSubscriptionStatus. That check decides whether Qiwi applies, skips the server when the
 * stored check time is recent, then verifies the active bill and then the pending one, promoting a
 * paid pending bill to active. Each verdict goes to isProcessing, which verifySubscription reads,
 * and most outcomes also pulse result.
 */
package app.qiwi.payment

import androidx.datastore.preferences.core.edit
import billing.BillingProvider
import billing.BillingService
import app.billing.Subscription
import app.billing.qiwi.QiwiPayBottomSheet
import analytics.AnalyticsTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.datastore.preferences.core.MutablePreferences
import app.core2.ServiceFactory
import app.qiwi.recover.QiwiRecoverFragment
import app.subscriptions.SubscriptionRepository
import app.billing.SubscriptionProvider
import app.billing.QiwiSubscription
import app.billing.SubscriptionPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.seconds

class QiwiPaymentRepository(
    private val api: QiwiBillingClient,
    private val prefs: SubscriptionStore,
    private val remoteConfig: SubscriptionRepository,
    private val analytics: AnalyticsTracker,
    private val coordinator: QiwiSubscriptionNavigator,
    private val defaultPaymentCurrencyController: SubscriptionProvider
) : BillingProvider {

    /**
     * The casts throw ClassCastException on first access if ServiceFactory returns another type.
     */
    private val isQiwiEnabledFlag by lazy { ServiceFactory.KIND_3.invoke() as Boolean }
    private val pollIntervalMs by lazy { ServiceFactory.KIND_4.invoke() as Long }
    private val billingFlag by lazy { ServiceFactory.KIND_2.invoke() as Long }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later refreshStatus
     * calls.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * With no collectors a tryEmit is dropped; with collectors one pulse can wait in the buffer
     * and further ones are dropped.
     */
    private val _result = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val result: Flow<Unit> = _result

    override fun getState(): Flow<Unit> = result

    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * replay = 1 lets verifySubscription read the latest verdict; before the first emission its
     * first() suspends until one arrives.
     */
    private val isProcessing = MutableSharedFlow<Boolean>(replay = 1)
    private val lastCheckTime = AtomicLong(System.currentTimeMillis())

    /**
     * Written on the executor thread and read by isEnabled on any caller thread.
     */
    @Volatile
    private var currency: String? = null

    override suspend fun verifySubscription(): Boolean = isProcessing.first()

    override fun attachProvider(provider: BillingService): BillingProvider = this

    fun refreshStatus(force: Boolean) {
        scope.launch { runInBackgroundTask(force) }
        return
    }

    override suspend fun openSubscriptionsPage() {
        prefs.activeFlow.first()?.let { coordinator.showSubscriptionInfo(it) }
        return
    }

    override suspend fun fetchPurchases(): List<QiwiSubscription> {
        // getLong gives 0 for keys absent from remote config, so those plans are removed by the
        // filter.
        val monthly = FirebaseRemoteConfig.getInstance().getLong("subs_monthly_rub")
        val yearly = FirebaseRemoteConfig.getInstance().getLong("subs_yearly_rub")
        val yearlyDiscount = FirebaseRemoteConfig.getInstance().getLong("subs_yearly_rub_discount")
        return listOf(
            QiwiSubscription(monthly, SubscriptionPeriod.MONTH, false),
            QiwiSubscription(yearly, SubscriptionPeriod.YEAR, false),
            QiwiSubscription(yearlyDiscount, SubscriptionPeriod.YEAR, true)
        ).filter { it.amount > 0 }
    }

    override suspend fun launchBillingFlow(subscription: Subscription) {
        // Throws ClassCastException for any subscription that is not a QiwiSubscription.
        val qiwiSub = subscription as QiwiSubscription
        val period = qiwiSub.period
        val fragmentManager =
            coordinator.rootNavigator.currentActivity()?.supportFragmentManager ?: return
        QiwiPayBottomSheet().apply {
            amount = qiwiSub.amount
            this.period = period
        }.show(fragmentManager, "QiwiPayBottomSheet")
    }

    override fun restorePurchases() {
        val fragmentManager =
            coordinator.rootNavigator.currentActivity()?.supportFragmentManager ?: return
        QiwiRecoverFragment().show(fragmentManager, "QiwiRecover")
    }

    override fun setConnected(active: Boolean) {
        return
    }

    /**
     * Example: flag false, currency "RUB", billing_rub "qiwi" gives true; any other billing_rub
     * value gives false whatever the currency.
     */
    override fun isEnabled(): Boolean =
        (isQiwiEnabledFlag || currency == "RUB") &&
            FirebaseRemoteConfig.getInstance().getString("billing_rub") == "qiwi"

    suspend fun checkSubscriptionStatus() {
        lastCheckTime.set(System.currentTimeMillis())
        // Without the flag the payment currency decides whether Qiwi applies
        if (!isQiwiEnabledFlag) {
            loadCurrency()
            // A currency still null after the retry also ends here as not enabled.
            if (currency != "RUB") {
                isProcessing.tryEmit(false)
                return
            }
        }

        val billExpires = prefs.billFlow.first()
        // Once the stored expiry is in the past the saved date is reset to 0L before the
        // poll-window test.
        if (System.currentTimeMillis() > billExpires) {
            prefs.saveDate(0L)
        }

        val lastCheck = prefs.checkFlow.first()
        // Example: pollIntervalMs 60000 and a check 30 s ago reports active without a server call;
        // abs also covers a clock set backwards.
        if (Math.abs(System.currentTimeMillis() - lastCheck) < pollIntervalMs) {
            isProcessing.tryEmit(true)
            _result.tryEmit(Unit)
            return
        }

        // Only a paid active bill stamps the current time and ends the check here.
        prefs.activeFlow.first()?.let { id ->
            if (checkBill(id)) {
                prefs.saveDate(System.currentTimeMillis())
                isProcessing.tryEmit(true)
                _result.tryEmit(Unit)
                return
            }
        }
        // pollBillStatus emits by itself on success, so returning avoids a second verdict.
        if (pollBillStatus()) return

        // Reached when there is no paid active bill and no paid pending bill.
        isProcessing.tryEmit(false)
        _result.tryEmit(Unit)
    }

    // True while the bill's paid period has not expired; failures count as unpaid
    private suspend fun checkBill(billId: String): Boolean {
        try {
            analytics.logScreen("check qiwi bill")
            // The server request runs on IO; any exception it throws is caught below.
            val info = withContext(Dispatchers.IO) { QiwiPaymentCheck(api, billId)() }
            val expiresAt = info.expiresAt
            // The expiry is stored even when already past, so billFlow holds the server's latest
            // answer.
            prefs.getStore(prefs.context).edit { it[prefs.billKey] = expiresAt }
            return expiresAt > System.currentTimeMillis()
        } catch (e: Exception) {
            analytics.logException(e)
        }
        return false
    }

    private suspend fun pollBillStatus(): Boolean {
        val id = prefs.pendingFlow.first()
        if (id == null) {
            return false
        }
        if (!checkBill(id)) return false

        // The paid pending bill becomes the active one
        prefs.getStore(prefs.context).edit { it[prefs.activeKey] = id }
        prefs.savePendingId(null)
        prefs.saveDate(System.currentTimeMillis())
        isProcessing.tryEmit(true)
        _result.tryEmit(Unit)
        return true
    }

    private suspend fun runInBackgroundTask(force: Boolean) {
        // The single-thread dispatcher keeps refresh steps from running in parallel, though
        // refreshes suspended in delay can interleave.
        withContext(dispatcher + SupervisorJob()) { refreshTask(force) }
    }

    private suspend fun refreshTask(force: Boolean) {
        // Currency is overwritten on every refresh, including with null; an unforced refresh stops
        // after this.
        currency = defaultPaymentCurrencyController.refreshActiveSku()
        if (force) checkSubscriptionStatus()
    }

    // Retries once after a short pause when the currency is not known yet
    private suspend fun loadCurrency() {
        val loaded = defaultPaymentCurrencyController.refreshActiveSku()
        if (loaded != null) {
            currency = loaded
            return
        }
        // Example: first call null, wait 2 s, and the second result is stored even if it is null
        // again.
        delay(2.seconds)
        currency = defaultPaymentCurrencyController.refreshActiveSku()
    }
}
