/*
 * Drives a single ad placement through SDK init, loading, showing and retrying, and leaves the SDK
 * calls themselves to subclasses through load, show, isLoaded and attach. State passes through
 * four replaying flows. Subclasses and callers emit initState and loadedState, and onAdShown emits
 * showingState. keepLoaded and waitUntilReady wait on these flows before loading, and showAd waits
 * on showingState after show(). attach should set activityRef, since scheduleRetry needs a live
 * activity.
 */
package ads

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.state.MediationState
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

abstract class AdController(
    protected val analytics: AnalyticsTracker
) {
    var activityRef: WeakReference<AppCompatActivity>? = null

    private val initTimeoutMs = 10.seconds.inWholeMilliseconds
    private val loadTimeoutMs = 15.seconds.inWholeMilliseconds
    private val shownTimeoutMs = 45.seconds.inWholeMilliseconds
    private val minRetryDelayMs = 1.seconds.inWholeMilliseconds
    private val cacheExpiryMs = 40.minutes.inWholeMilliseconds
    val retryIntervalMs = 10.minutes.inWholeMilliseconds

    val initState = MutableSharedFlow<Boolean>(replay = 1)
    val loadedState = MutableSharedFlow<Boolean>(replay = 1)
    val showingState = MutableSharedFlow<Boolean>(replay = 1)
    val readyState = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * Kept as a Double because it feeds pow directly, and nothing in this class resets it.
     */
    var retryCount = 0.0

    /**
     * Epoch milliseconds; while it stays 0, waitUntilReady treats any cached ad as expired.
     */
    val lastLoadTime = AtomicLong(0L)
    val lastShownTime = AtomicLong(0L)

    open fun getMinDelay(): Long = minRetryDelayMs

    val lifecycleObserver = object : LifecycleObserver {}

    abstract fun load()
    abstract fun show()
    abstract fun isLoaded(): Boolean
    abstract fun getPlacement(): String
    abstract fun attach(activity: AppCompatActivity)

    /**
     * Once the SDK is ready, loads the ad and loads the next one each time it is used up. A failed
     * load sends no new state here: scheduleRetry loads again itself.
     */
    fun keepLoaded(scope: CoroutineScope) = scope.launch {
        initState.first { it }
        if (loadedState.replayCache.isEmpty()) loadedState.emit(false)
        loadedState.distinctUntilChanged().collect { loaded -> if (!loaded) load() }
    }

    fun scheduleRetry() {
        retryCount++
        // Exponential backoff: 2^n seconds, with the exponent capped at 6
        val timeout = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryCount)).toLong())
        // With no live activity no retry is scheduled, but retryCount has still grown.
        activityRef?.get()?.let { activity ->
            activity.lifecycleScope.launchWhenStarted {
                delay(timeout)
                // When loadedState is already false, distinctUntilChanged in keepLoaded drops this
                // emission, so load() is also called directly.
                loadedState.tryEmit(false)
                load()
            }
        }
    }

    fun onAdShown(placement: String) {
        getPlacement()
        lastShownTime.set(System.currentTimeMillis())
        showingState.tryEmit(true)
        loadedState.tryEmit(false)
    }

    /**
     * Returns INIT_TIMEOUT after 10 s without init and LOAD_TIMEOUT after 15 s without a loaded
     * ad. Otherwise it returns READY or NOT_READY, depending on isLoaded.
     */
    suspend fun waitUntilReady(): MediationState {
        withTimeoutOrNull(
            timeMillis = initTimeoutMs
        ) { initState.first { it } } ?: run {
            analytics.logEventWithValue(AnalyticsEvent.Ad__Init_timeout, getPlacement())
            return MediationState.INIT_TIMEOUT
        }

        // Reload when nothing is cached or the cached ad has expired
        if (loadedState.replayCache.lastOrNull() != true ||
            lastLoadTime.get() + cacheExpiryMs < System.currentTimeMillis()
        ) {
            loadedState.tryEmit(false)
            load()
        }

        withTimeoutOrNull(
            timeMillis = loadTimeoutMs
        ) { loadedState.first { it } } ?: run {
            analytics.logEventWithValue(AnalyticsEvent.Ad__Load_timeout, getPlacement())
            return MediationState.LOAD_TIMEOUT
        }

        return if (isLoaded()) MediationState.READY
        else {
            analytics.logEventWithValue(AnalyticsEvent.Ad__Not_ready, getPlacement())
            MediationState.NOT_READY
        }
    }

    suspend fun showAd(): Boolean {
        // Clears the replayed values so the waits below need a fresh true emitted after show().
        showingState.tryEmit(false)
        readyState.tryEmit(false)

        show()

        // Becomes false if onAdShown does not run within 45 s.
        val adShown = withTimeoutOrNull(shownTimeoutMs) {
            showingState.first { it }

            true
        } == true

        analytics.logEventWithValue(AnalyticsEvent.Ad__Shown, getPlacement())

        // Pauses up to getMinDelay (1 s by default) for readyState; the result is ignored.
        withTimeoutOrNull(getMinDelay()) { readyState.first { it } }

        return adShown
    }
}
