/*
 * Drives ad loading and showing through four replay-one boolean flows that act as latched flags.
 * loadAdState waits for an init flag, calls prepareAd when no fresh load is recorded, then waits
 * for onAdLoaded to set the load flag. showAd clears the flags, calls reloadAd and waits for the
 * reward flag. scheduleRetry and the destroy observer both depend on an activity passed to
 * attachActivity beforehand.
 */
package com.fast.kit.adv.ironsource.internal

import ads.LoadResult
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

abstract class IronSourceBaseType(
    protected val analytics: Analytics,
) {

    private val initTimeoutMillis = 10_000L
    private val loadTimeoutMillis = 15_000L
    private val showTimeoutMillis = 45_000L
    open val checkIntervalMillis: Long = 1_000L
    private val adExpiryMillis = TimeUnit.MINUTES.toMillis(40)
    private val minIntervalMillis = TimeUnit.MINUTES.toMillis(10)

    /**
     * Goes up by one on each scheduleRetry call and is not reset in this class, so once the delay
     * reaches the cap it stays there.
     */
    protected var retryCount = 0.0

    /**
     * Replay 1 plus one buffer slot with DROP_OLDEST means tryEmit never suspends or fails, and
     * replayCache and first see the latest value, so each flow behaves as a current-state flag.
     */
    protected val initReadyState = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)
    protected val loadingState = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)
    protected val rewardedState = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)
    protected val showingState = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Wall-clock time of the last onAdLoaded, compared against adExpiryMillis in loadAdState.
     */
    private val lastLoadTime = AtomicLong(0)
    private val lastShowTime = AtomicLong(0)

    private var activityRef: WeakReference<AppCompatActivity>? = null

    abstract fun getAdId(): String
    abstract fun isAdReady(): Boolean
    abstract fun prepareAd()
    abstract fun reloadAd()

    fun scheduleRetry() {
        retryCount++
        // Exponential backoff in seconds, capped at 64
        val delayMs = TimeUnit.SECONDS.toMillis(min(2.0.pow(retryCount), 64.0).toLong())
        // For example, the third call waits 8 s, and the sixth and later calls wait 64 s. Nothing
        // runs if no activity was attached or it has been collected, and launchWhenCreated holds
        // the delay while the activity is below CREATED.
        activityRef?.get()?.lifecycleScope?.launchWhenCreated {
            delay(delayMs)
            // Clears the load flag before prepareAd, so loadAdState waiters block until the new
            // load reports in.
            loadingState.tryEmit(false)
            prepareAd()
        }
    }

    fun onAdLoaded(adId: String) {
        this.getAdId()
        // Records the time used for the 40-minute expiry check, and setting loadingState true then
        // releases any loadAdState wait.
        lastLoadTime.set(System.currentTimeMillis())
        rewardedState.tryEmit(false)
        loadingState.tryEmit(true)
    }

    // Bind an activity into the manager so it can observe lifecycle events.
    open fun attachActivity(activity: AppCompatActivity) {
        this.activityRef = WeakReference(activity)
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    suspend fun loadAdState(): LoadResult {
        // Wait for SDK init with timeout
        withTimeoutOrNull<Unit>(initTimeoutMillis) {
            // Returns at once if the replayed value is already true. After 10 s with no true
            // value, it yields INIT_TIMEOUT.
            initReadyState.first { it }
        } ?: run {
            analytics.log(AnalyticsEvent.Ad__Init_timeout, this.getAdId())
            return LoadResult.INIT_TIMEOUT
        }
        // Check expiry
        if (loadingState.replayCache.lastOrNull() != true || System.currentTimeMillis() - lastLoadTime.get() > adExpiryMillis) {
            // Reached when the last load flag is not true or the load is too old. For example, a
            // load 41 minutes ago gives 2,460,000 ms, which is more than 2,400,000 ms. Otherwise
            // the replayed true lets the next wait return immediately.
            loadingState.tryEmit(false)
            prepareAd()
        }
        // Wait for ad load status
        withTimeoutOrNull<Unit>(loadTimeoutMillis) {
            loadingState.first { it }
        } ?: run {
            analytics.log(AnalyticsEvent.Ad__Load_timeout, this.getAdId())
            return LoadResult.LOAD_TIMEOUT
        }
        // Even with the flag set, isAdReady decides, so a true flag with no usable ad yields
        // NOT_READY.
        return if (isAdReady()) {
            LoadResult.READY
        } else {
            analytics.log(AnalyticsEvent.Ad__Not_ready, this.getAdId())
            LoadResult.NOT_READY
        }
    }

    suspend fun showAd(): Boolean {
        // Both flags are cleared before reloadAd, so a true value left from an earlier show cannot
        // end the waits below at once.
        rewardedState.tryEmit(false)
        showingState.tryEmit(false)

        reloadAd()

        // Waits up to 45 s for a true reward flag. A timeout counts as no reward, and Ad__Shown is
        // logged either way.
        val rewarded = withTimeoutOrNull(showTimeoutMillis) {
            rewardedState.filter { it }.first()
            true
        } ?: false

        analytics.log(AnalyticsEvent.Ad__Shown, this.getAdId())
        // Waits up to checkIntervalMillis for the showing flag, and its outcome does not change
        // the return value.
        withTimeoutOrNull<Unit>(checkIntervalMillis) {
            showingState.first { it }
        }
        return rewarded
    }

    // Ensure we stop loading when the owning activity is destroyed.
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // Unregisters itself and clears the init, load and reward flags, so a later loadAdState
        // waits for a fresh init and calls prepareAd. showingState is left unchanged.
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            initReadyState.tryEmit(false)
            loadingState.tryEmit(false)
            rewardedState.tryEmit(false)
        }
    }
}
