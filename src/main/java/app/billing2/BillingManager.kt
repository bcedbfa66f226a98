/*
 * Wraps the Play Billing client for subscription products: it keeps one lazily built BillingClient
 * connected, queries purchases and product offers, and starts the purchase screen. A connection
 * state flow, written by the connection callbacks, drives a reconnect loop in init, so each
 * disconnect schedules another connect attempt with a growing delay. Public calls go through
 * withConnection, which connects before querying and retries once on a disconnected-service error.
 * Query helpers run on the IO dispatcher and turn any non-OK response into a BillingException
 * subtype, logging it to analytics first.
 */
package app.billing2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.subscriptions.SubscriptionRepository
import billing.BillingProvider
import billing.BillingService
import app.billing.Subscription
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.fast.billing.gplay.exception.BillingException
import com.fast.billing.gplay.exception.BillingServiceDisconnectedException
import com.fast.billing.gplay.exception.BillingServiceUnavailableException
import concurrency.ApplicationScope
import kotlinx.coroutines.Dispatchers
import app.remoteconfig.RemoteProduct
import app.billing3.GoogleSubscription
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import navigation.RootNavigator
import app.billing.SubscriptionProvider
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalCoroutinesApi::class)
class BillingManager(
  private val context: Context,
  @JvmField val analytics: AnalyticsTracker,
  private val remoteConfig: SubscriptionRepository,
  private val rootNavigator: RootNavigator,
  applicationScope: ApplicationScope,
) : BillingProvider, SubscriptionProvider {

  /**
   * Cached result of refreshActiveSku; volatile so a value set on one thread is seen by later
   * callers on others.
   */
  @Volatile
  private var activeSku: String? = null

  /**
   * Holds the client's ConnectionState int; it starts at 0, which is not CONNECTED, so the
   * reconnect loop in init starts a first connect as soon as it is collected.
   */
  private val _state = MutableStateFlow(0)
  @JvmField val pending = MutableStateFlow(0)

  /**
   * One thread for connection setup, so the isReady check and startConnection calls never run in
   * parallel on different threads.
   */
  private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  private val state: MutableStateFlow<Int> = _state

  /**
   * Set by the first refreshActiveSku fetch and never cleared, so that fetch is attempted at most
   * once per instance.
   */
  private val fetchStarted = AtomicBoolean(false)

  /** The listener acknowledges each new purchase, which verifySubscription requires. */
  private val purchaseListener = PurchaseUpdateListener(this)

  /**
   * Lazy, so purchaseListener, declared above, is already set when the builder reads it.
   */
  @JvmField val billingClient: Lazy<BillingClient> = lazy {
    BillingClient.newBuilder(context)
      .setListener(purchaseListener)
      .enablePendingPurchases()
      .build()
  }

  /**
   * Counts reconnect attempts since the last CONNECTED state; it picks the backoff delay.
   */
  private val retryCount = AtomicInteger()

  /**
   * flatMapLatest drops a pending delayed retry whenever the state changes, and connect swallows
   * failures so the collection in applicationScope keeps running.
   */
  init {
    // Reconnects with a growing delay whenever the client is not connected.
    state
      .flatMapLatest { connectionState ->
        if (connectionState == BillingClient.ConnectionState.CONNECTED) {
          // A successful connection resets the backoff, and emptyFlow means no reconnect is
          // scheduled.
          retryCount.set(0)
          emptyFlow<Unit>()
        } else {
          flow<Unit> {
            val retry = retryCount.getAndIncrement()
            val initialDelay = 3.seconds
            // Worked delays: retry 0 gives factor 0 and no wait; retry 1 waits 6000 ms, retry 2
            // 12000 ms, retry 3 18000 ms, and from retry 4 on the factor stays 8, capping the wait
            // at 24000 ms.
            val factor = retry.coerceAtMost(4) * 2
            val exponentialDelay = initialDelay.inWholeMilliseconds * factor
            delay(exponentialDelay)

            emit(Unit)
          }
        }
      }
      .onEach { connect() }
      .launchIn(applicationScope)
  }

  /**
   * Query parameters are built once and reused for every history or purchase query.
   */
  private val purchaseHistoryCache = lazy {
    QueryPurchaseHistoryParams.newBuilder()
      .setProductType(BillingClient.ProductType.SUBS)
      .build()
  }
  private val purchasesCache = lazy {
    QueryPurchasesParams.newBuilder()
      .setProductType(BillingClient.ProductType.SUBS)
      .build()
  }

  /**
   * Ignores the given service and returns this instance.
   */
  override fun attachProvider(provider: BillingService): BillingProvider {
    return this
  }

  // Connects first and retries once when the billing service was disconnected.
  private suspend fun <T> withConnection(block: suspend () -> T): T {
    try {
      launchOnIoScope()
    } catch (ex: BillingServiceDisconnectedException) {
      // If the first connect fails with a disconnected error, connect once more and run the block
      // without the second guard; any other connection error propagates.
      launchOnIoScope()
      return block.invoke()
    }

    try {
      return block.invoke()
    } catch (ex: BillingServiceDisconnectedException) {
      // A disconnect during the block triggers one reconnect and one more attempt; a second
      // failure propagates to the caller.
      launchOnIoScope()
      return block.invoke()
    }
  }

  private suspend fun launchOnIoScope() {
    withContext(dispatcher + SupervisorJob()) {
      val client = billingClient.value
      // Already connected clients skip startConnection entirely.
      if (client.isReady) return@withContext

      val result = suspendCancellableCoroutine<BillingResult> { continuation ->
        client.startConnection(object : BillingClientStateListener {
          override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Publishing the new state feeds the reconnect loop in init; a value other than
            // CONNECTED schedules another attempt.
            state.value = client.connectionState
            if (continuation.isActive) {
              continuation.resume(billingResult)
            }
          }

          // Only updates state; the suspended caller is not resumed here and keeps waiting for
          // onBillingSetupFinished.
          override fun onBillingServiceDisconnected() {
            state.value = client.connectionState
          }
        })
      }

      // SERVICE_DISCONNECTED maps to the exception type that withConnection retries on.
      if (result.responseCode != BillingClient.BillingResponseCode.OK) {
        throw result.toBillingException()
      }
    }
  }

  suspend fun connect() {
    // Errors are swallowed so a failed attempt does not cancel the collector in init.
    try {
      launchOnIoScope()
    } catch (e: Exception) {
    }
  }

  override fun setConnected(connected: Boolean) {
  }

  override fun disconnect() {
  }

  override fun setLoading(loading: Boolean) {
  }

  override fun isEnabled(): Boolean {
    // A response code of 0 is BillingResponseCode.OK; this reads the lazy client without
    // connecting it first.
    return billingClient.value.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == 0
  }

  override suspend fun openSubscriptionsPage() {
    try {
      // Takes the first product id of the first PURCHASED purchase; with none, sku is null and the
      // URL carries the text null.
      val sku = withConnection {
        queryPurchases(billingClient.value)
      }.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ?.products
        ?.firstOrNull()

      val intent = Intent(
        Intent.ACTION_VIEW, Uri.parse(
          "https://play.google.com/store/account/subscriptions" +
            "?sku=${sku}&package=${context.packageName}"
        )
      )
      // Needed because context need not be an Activity, and starting an activity from a
      // non-Activity context requires a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      // Only a missing handler for the URL is caught and logged; billing errors from the query
      // propagate.
      analytics.logScreen("Cannot open play store")
      analytics.logException(e)
    }
  }

  override suspend fun verifySubscription(): Boolean {
    // Any failure, including connection or query errors, reports false rather than throwing.
    return try {
      val purchases = withConnection {
        queryPurchases(this.billingClient.value)
      }

      // True when at least one purchase is PURCHASED and acknowledged; an empty list gives false.
      return withContext(Dispatchers.Default) {
        purchases.any { it.isValidAndAcknowledged() }
      }

    } catch (ex: Exception) {
      false
    }
  }

  override fun getState(): StateFlow<Int> {
    return state
  }

  override suspend fun refreshActiveSku(): String? {
    if (activeSku != null) return activeSku
    // getAndSet lets only the first caller fetch; a concurrent caller returns the still-null
    // cache, and a failed fetch leaves it null with no later retry.
    if (fetchStarted.getAndSet(true)) return activeSku

    activeSku = runCatching {
      // Caches the currency field of the first subscription returned, or null when the list is
      // empty or the fetch throws.
      fetchPurchases().firstOrNull()?.currency
    }.getOrNull()

    return activeSku
  }

  override suspend fun fetchPurchases(): List<Subscription> {
    return withConnection {
      // Only the response code is used: a non-OK history result throws and aborts the fetch before
      // product details are requested.
      queryPurchaseHistory(billingClient.value)
      val productList = ArrayList(
        (remoteConfig.fetchSubscriptions() as List<RemoteProduct>).map { it.id }.map { productId ->
          QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        }
      )
      // Each offer of each product becomes one GoogleSubscription with its first pricing phase;
      // for example two products with three and one offers give four entries, and a product
      // without offers gives none.
      queryProductDetails(billingClient.value, productList).flatMap { productDetails ->
        productDetails.subscriptionOfferDetails.orEmpty().map { offer ->
          GoogleSubscription(productDetails, offer, offer.pricingPhases.pricingPhaseList.first())
        }
      }
    }
  }

  override suspend fun launchBillingFlow(subscription: Subscription) {
    if (subscription !is GoogleSubscription) throw IllegalArgumentException("Unknown subscription type")

    val offerDetails = subscription.offerDetails.offerToken

    val subscriptionList = listOf(
      BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(subscription.productDetails)
        .setOfferToken(offerDetails)
        .build()
    )

    val billingFlowParams = BillingFlowParams.newBuilder()
      .setProductDetailsParamsList(subscriptionList)
      .build()

    // Connects without the withConnection retry, so a setup failure throws straight to the caller.
    launchOnIoScope()

    // With no current activity the block returns early and no billing flow is shown.
    withContext(Dispatchers.Main) {
      // Runs on the main thread, on the activity that is showing.
      val result = billingClient.value.launchBillingFlow(rootNavigator.currentActivity() ?: return@withContext, billingFlowParams)

      // The outcome of a completed purchase arrives through purchaseListener, not through this
      // result.
      when (result.responseCode) {
        // non-fatal error
        BillingClient.BillingResponseCode.USER_CANCELED -> Unit
        BillingClient.BillingResponseCode.OK -> Unit
        else -> throw result.toBillingException()
      }
    }
  }

  private suspend fun queryPurchases(client: BillingClient): List<Purchase> {
    val result = withContext(Dispatchers.IO) {
      client.queryPurchasesAsync(purchasesCache.value)
    }

    if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
      throw result.billingResult.toBillingException()
    }

    return result.purchasesList
  }

  private suspend fun queryPurchaseHistory(client: BillingClient) {
    val result = withContext(Dispatchers.IO) {
      client.queryPurchaseHistory(purchaseHistoryCache.value)
    }

    if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
      throw result.billingResult.toBillingException()
    }
  }

  private suspend fun queryProductDetails(
    client: BillingClient,
    productList: ArrayList<QueryProductDetailsParams.Product>,
  ): List<ProductDetails> {
    val result = withContext(Dispatchers.IO) {
      client.queryProductDetails(
        QueryProductDetailsParams
          .newBuilder()
          .setProductList(productList)
          .build()
      )
    }

    if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
      throw result.billingResult.toBillingException()
    }

    // A null details list with an OK code is treated as no products.
    return result.productDetailsList ?: emptyList()
  }

  /**
   * Disconnected and unavailable codes get distinct types so withConnection can retry on the
   * former; only other codes also send a Billing__Error event with the numeric code.
   */
  private fun BillingResult.toBillingException(): BillingException {
    return when (responseCode) {
      BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
        BillingServiceDisconnectedException(responseCode, debugMessage)
      BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
        BillingServiceUnavailableException(responseCode, debugMessage)
      else -> {
        analytics.logEventWithValue(
          AnalyticsEvent.Billing__Error,
          mapOf("code" to responseCode.toString())
        )

        BillingException(debugMessage)
      }
    }.also {
      // Every mapped exception is logged before it is returned for the caller to throw.
      analytics.logException(it)
    }
  }
}

/** A purchase counts once it is PURCHASED and acknowledged. */
fun Purchase.isValidAndAcknowledged(): Boolean = purchaseState == Purchase.PurchaseState.PURCHASED && isAcknowledged
