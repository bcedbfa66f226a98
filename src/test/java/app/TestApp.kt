/*
 * Shared support for the app tests. RemoteConfigSource builds tunnel JSON and peer lists, then
 * writes values to a properties file named by a system property. TestApp reads the running Koin
 * graph and steps the main looper until conditions hold. AppTest tears the app down after each
 * test and resets remote config to its defaults, so tests do not leak fetched values into one
 * another.
 */
package app

import android.util.Base64
import app.subscriptions.SubscriptionRepository
import app.tunnel.TunnelManager
import app.tunnels.TunnelsViewModel
import com.android.billingclient.api.PlayStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fenlevex.VpnTunnel
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Properties
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper

/** Writes a remote config file for the Firebase Remote Config stand-in, and points it there. */
object RemoteConfigSource {
    /**
     * Used as both the private and the public key in every generated tunnel config.
     */
    const val KEY = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8="

    /**
     * extra is spliced in raw just before config, so a caller must end its extra fields with a
     * comma. countryCode and priority are always NL and 1.
     */
    fun tunnel(id: String, name: String, public: Int, isDefault: Boolean = false, extra: String = "") =
        """{"displayName":"$name","countryCode":"NL","id":"$id","priority":1,"public":$public,"isDefault":$isDefault,$extra
            "config":"[Interface]\nPrivateKey = $KEY\nAddress = 10.8.0.2/32\n[Peer]\nPublicKey = $KEY\nEndpoint = 127.0.0.1:51820\nAllowedIPs = 0.0.0.0/0\n"}"""

    fun peers(vararg tunnels: String): String {
        val bytes = ByteArrayOutputStream()
        // Tunnels are joined into a JSON array, for example [{...},{...}]. use closes the gzip
        // stream, which writes its trailer before the bytes are taken for Base64 without line
        // breaks.
        GZIPOutputStream(bytes).use { it.write(tunnels.joinToString(",", "[", "]").toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    fun use(values: Map<String, String>) {
        // Each call writes a new temporary file, and earlier files are left in place.
        val file = File.createTempFile("remote-config", ".properties")
        val properties = Properties().apply { putAll(values) }
        file.outputStream().use { properties.store(it, null) }
        // Points the remote config source at this file. The values take effect only at the next
        // fetch.
        System.setProperty("remoteconfig.source", file.path)
    }
}

/** A test of the app as Robolectric starts it: the app starts Koin, and each test ends it. */
abstract class AppTest {
    @After
    fun stopApp() {
        // Stopping Koin lets the next test's app start its own graph.
        stopKoin()
        PlayStore.reset()
        // The next test's app starts with the remote config defaults only.
        RemoteConfigSource.use(emptyMap())
        // Fetching from an empty file drops the values this test fetched, before the property is
        // cleared.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty("remoteconfig.source")
    }
}

/** The running app as Robolectric started it from the manifest. */
object TestApp {
    /**
     * Resolves from the global Koin context, so it works only while the app's graph is started.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Runs the main looper, 100 ms of its clock at a time, until [condition] holds: for work that
     * other threads hand back to it, and for delays on it.
     */
    fun idleUntil(condition: () -> Boolean) {
        // Five seconds of real time, not looper time.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Each pass moves the looper clock 100 ms and runs the main-thread work due by then.
            // The 10 ms sleep lets other threads post their results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            // Checked after the condition, so a condition met on the last pass still succeeds.
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(10)
        }
    }

    /** Fetches remote config with these values, as the app does at start. */
    fun fetchRemoteConfig(values: Map<String, String>) {
        RemoteConfigSource.use(values)
        // The fetch goes through the app's own repository, as it does at start.
        get<SubscriptionRepository>().loadRemoteConfig()
        // Runs the main-thread work that the fetch posted.
        ShadowLooper.idleMainLooper()
    }

    /** Fetches these tunnels and builds them as the tunnel list does; returns them by name. */
    fun loadTunnels(vararg tunnels: String): Map<String, VpnTunnel> {
        fetchRemoteConfig(mapOf("peers" to RemoteConfigSource.peers(*tunnels)))
        // runBlocking waits for the refresh, so the manager's tunnels are built when the call
        // returns.
        runBlocking { get<TunnelsViewModel>().refreshTunnels() }
        @Suppress("UNCHECKED_CAST")
        return get<TunnelManager>().tunnels as Map<String, VpnTunnel>
    }
}
