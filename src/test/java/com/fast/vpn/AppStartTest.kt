/*
 * Checks what the app reaches just by starting under Robolectric: the application class, a Koin
 * graph in which every definition can be built, remote config defaults, and the device id reaching
 * Firebase Analytics and Crashlytics.
 */
package com.fast.vpn

import app.AppTest
import app.TestApp
import app.TestApp.get
import app.codec.flow.DeviceIdProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app start: VpnApplication from the manifest, its Koin graph, remote config and analytics. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @OptIn(KoinInternalApi::class)
    @Test
    fun theAppStartsAndEveryDefinitionOfItsGraphResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is VpnApplication)
        val koin = GlobalContext.get()
        // One definition can be registered under several keys, such as its bound types, so
        // distinct makes each one resolve only once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // The size floor keeps an empty or partial graph from passing the loop with nothing to
        // resolve.
        assertTrue(definitions.size > 30)
        for (definition in definitions) {
            // Each definition is resolved by its primary type and qualifier, and the definition's
            // text is the failure message.
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier))
        }
    }

    @Test
    fun theRemoteConfigDefaultsAreReadableAfterStart() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        assertEquals("[]", remoteConfig.getString("subscriptions"))
        assertEquals(30L, remoteConfig.getLong("session_duration"))
        assertFalse(remoteConfig.getBoolean("ask_consent"))
    }

    @Test
    fun theAnalyticsUserIdIsTheDeviceId() {
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // The id the app stored for this device, once it has made one.
        val stored = { runBlocking { (get<DeviceIdProvider>().deviceIdFlow as Flow<String?>).firstOrNull() } }
        // The id is made after start, so the wait ends only once an id is stored and Analytics
        // carries it.
        TestApp.idleUntil { stored() != null && firebase.userId == stored() }
        assertEquals(runBlocking { get<DeviceIdProvider>().fetchDeviceId() }, firebase.userId)
        assertEquals(firebase.userId, FirebaseCrashlytics.getInstance().userId)
    }
}
