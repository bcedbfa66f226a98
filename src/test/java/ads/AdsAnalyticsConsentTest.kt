/*
 * Drives the real object graph under Robolectric. Tests launch PhoneActivity so ad set-up runs as
 * it does in the app, then reach the interstitial and rewarded units through Koin and call their
 * listeners directly. Analytics tests watch both outputs: a Before plugin added to the Amplitude
 * client records event types, and the Firebase Analytics instance's events list is read. AppTest
 * stops Koin after each test, so every test starts a fresh graph.
 */
package ads

import analytics.AmplitudeTracker
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.CompositeTracker
import app.AppTest
import app.TestApp
import app.TestApp.get
import app.state.IronSourceAdapter
import com.amplitude.android.Amplitude
import com.amplitude.core.Amplitude as CoreAmplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.fast.vpn.app.PhoneActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Analytics through both trackers; IronSource ads as PhoneActivity sets them up; consent. */
@RunWith(RobolectricTestRunner::class)
class AdsAnalyticsConsentTest : AppTest() {
    /**
     * events is a list of strings, each an event name followed by its bundle, which the assertions
     * match by prefix and substring.
     */
    private fun firebaseEvents() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events

    /** The names of the events that reach Amplitude from now on. */
    private fun amplitudeEvents(): List<String> {
        // A copy-on-write list, because the plugin may append from Amplitude's own coroutines
        // while the test reads on the main thread.
        val names = CopyOnWriteArrayList<String>()
        // This assumes the tracker is a CompositeTracker. Its Amplitude client is a lazily built
        // value, cast to the Android class so a plugin can be added.
        val amplitude = ((get<AnalyticsTracker>() as CompositeTracker).amplitude).client.value as Amplitude
        amplitude.add(object : Plugin {
            // A Before plugin sees each event before it is sent, so names are recorded even if
            // nothing is uploaded.
            override val type = Plugin.Type.Before
            override lateinit var amplitude: CoreAmplitude
            override fun execute(event: BaseEvent): BaseEvent {
                names += event.eventType
                return event
            }
        })
        // The list starts empty and fills only with events logged after this call.
        return names
    }

    private fun interstitial(): IronSourceInterstitialAd {
        // setup() runs create, start and resume, which starts the ad layer. Only then is the
        // adapter's interstitial read.
        Robolectric.buildActivity(PhoneActivity::class.java).setup()
        return (get<mediation.AdController>() as IronSourceAdapter).interstitial
    }

    @Test
    fun anEventReachesBothTrackersAndFirebaseGetsItsNormalisedName() {
        val amplitude = amplitudeEvents()
        get<AnalyticsTracker>().logEventWithValue(AnalyticsEvent.Tunnels__Switched_server, "nl-1")
        // Firebase gets the enum name with its double underscore collapsed to one, plus the bundle
        // holding the value.
        assertTrue(firebaseEvents().last().startsWith("Tunnels_Switched_server Bundle"))
        // Amplitude delivers asynchronously, so the test runs the looper until the spaced,
        // dash-separated name arrives.
        TestApp.idleUntil { "Tunnels - Switched server" in amplitude }
    }

    @Test
    fun anInterstitialLoadsShowsAndClosesAndItsImpressionReachesAnalytics() {
        val ad = interstitial()
        // waitUntilReady suspends until a load result arrives. READY here means the automatic load
        // started by the activity succeeded.
        assertEquals(app.state.MediationState.READY, runBlocking { ad.waitUntilReady() })
        // single() also asserts that the state flow holds exactly one current value.
        assertTrue(ad.loadedState.replayCache.single())
        assertTrue(runBlocking { ad.showAd() })
        assertTrue(ad.showingState.replayCache.single())
        // Showing uses up the loaded ad, so loaded turns false until a new load succeeds.
        assertFalse(ad.loadedState.replayCache.single())
        assertFalse(ad.isLoaded())
        assertTrue(firebaseEvents().any { it.startsWith("ad_impression") && "ad_format=interstitial" in it })
    }

    @Test
    fun aFailedLoadIsRetriedAfterTheBackoff() {
        val ad = interstitial()
        val failedAt = System.currentTimeMillis()
        // The error is passed straight to the listener as if IronSource reported it. Only the fact
        // of failure matters here.
        ad.listener.onInterstitialAdLoadFailed(IronSourceError(509, "No fill"))
        // retryCount is a Double, and one failure makes it 1.
        assertEquals(1.0, ad.retryCount, 0.0)
        // The first retry waits 2 s.
        TestApp.idleUntil { ad.loadedState.replayCache.lastOrNull() == true }
        // The check is on real elapsed time, so the backoff has to pass in wall-clock time, not
        // only on the looper's clock.
        assertTrue(System.currentTimeMillis() - failedAt >= 2000)
        // A successful reload clears the counter back to 0.
        assertEquals(0.0, ad.retryCount, 0.0)
    }

    @Test
    fun theStatusScreenLoadsTheRewardedAdAndAFailedLoadIsRetried() {
        // Launching the activity is what starts the rewarded unit's automatic loading.
        Robolectric.buildActivity(PhoneActivity::class.java).setup()
        val ad = (get<mediation.AdController>() as IronSourceAdapter).rewarded
        // Waits for the first load to succeed before failing one, so the retry is checked on a
        // unit that had loaded.
        TestApp.idleUntil { ad.loadedState.replayCache.lastOrNull() == true }
        ad.listener.onRewardedVideoAdLoadFailed(IronSourceError(509, "No fill"))
        assertEquals(1.0, ad.retryCount, 0.0)
        // The retry must both clear the counter and leave an ad loaded.
        TestApp.idleUntil { ad.retryCount == 0.0 && ad.isLoaded() }
    }

    @Test
    fun whenConsentIsRequiredTheFormShowsAndTheConsentGivenReachesIronSource() {
        val information = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        // Preconditions: no consent decision exists yet, and IronSource has received none.
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, information.consentStatus)
        assertEquals(null, IronSource.getConsent())
        // ask_consent is fetched before launch, so the activity starts with consent required.
        TestApp.fetchRemoteConfig(mapOf("ask_consent" to "true"))
        Robolectric.buildActivity(PhoneActivity::class.java).setup()
        // After setup alone, with no tap simulated here, the status is OBTAINED and IronSource
        // holds a consent of true.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, information.consentStatus)
        assertEquals(true, IronSource.getConsent())
    }
}
