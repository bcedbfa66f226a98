/*
 * Keeps one device id per install in a preferences DataStore. fetchDeviceId holds a mutex, reads
 * the stored id through deviceIdFlow and, only when none is stored, takes the system android_id or
 * else builds text from a random UUID, then saves it. Later calls read the saved value back.
 */
package app.codec.flow

import analytics.AnalyticsTracker
import android.content.Context
import android.provider.Settings
import app.core2.ServiceFactory
import encoding.Base62
import encoding.UuidNumbers
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.math.BigInteger
import java.util.UUID

class DeviceIdProvider(context: Context, val analytics: AnalyticsTracker) {

    val appContext: Context = context
    val deviceIdStore = preferencesDataStore("device")
    val deviceIdKey = stringPreferencesKey("device")
    /**
     * Built with this provider and kind 0, the same pairing ContinuationAdapter uses to read
     * deviceIdKey out of each Preferences snapshot.
     */
    val deviceIdFlow = MappedFlow(deviceIdStore.getValue(context, delegatedProperties[0]).data, this, 0)
    val clientId: String by lazy { ServiceFactory.DEVICE_NAME.invoke() as String }

    private val idLock = Mutex()

    /** One caller at a time, so that two first calls cannot each make and keep a different id. */
    suspend fun fetchDeviceId(): String = idLock.withLock { readOrMakeDeviceId() }

    private suspend fun readOrMakeDeviceId(): String {
        // firstOrNull gives null both when the flow ends at once and when the stored key is
        // missing, so either case leads to making a new id.
        var existing = deviceIdFlow.firstOrNull() as String?
        if (existing == null) {
            var systemId: String? = null
            try {
                val contentResolver = appContext.contentResolver
                // The !! turns a null result into an exception, which the catch below logs; an
                // empty string is cleared to null instead.
                systemId = Settings.Secure.getString(contentResolver, "android_id")!!
                if (systemId.length <= 0) {
                    systemId = null
                }
            } catch (e: Exception) {
                analytics.logScreen("Cannot get system deviceId")
                analytics.logException(e)
            }
            // without a system id, encode a random UUID as an unsigned 128-bit number in base 62
            val generated = systemId ?: run {
                val uuid = UUID.randomUUID()
                val mostSig = BigInteger.valueOf(uuid.mostSignificantBits)
                val leastSig = BigInteger.valueOf(uuid.leastSignificantBits)
                // Each 64-bit half that is negative as a signed long has UuidNumbers.HALF added.
                // The most significant half is then scaled by HALF and added to the least
                // significant half.
                val combined = if (mostSig.signum() < 0) mostSig.add(UuidNumbers.HALF) else mostSig
                val leastPart = if (leastSig.signum() < 0) leastSig.add(UuidNumbers.HALF) else leastSig
                var number = leastPart.add(combined.multiply(UuidNumbers.HALF))
                val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                val radix = Base62.BASE
                if (number.compareTo(BigInteger.ZERO) < 0) {
                    // This exception is not caught here, so it would leave fetchDeviceId while the
                    // mutex is released by withLock.
                    throw IllegalArgumentException(String.format("number must not be negative"))
                }
                val result = StringBuilder()
                // Each pass divides by the radix and puts the remainder's character in front, so
                // the most significant digit ends up first.
                while (number.compareTo(BigInteger.ZERO) > 0) {
                    val divRem = number.divideAndRemainder(radix)
                    number = divRem[0]
                    result.insert(0, chars[divRem[1].toInt()])
                }
                // A zero number skips the loop, so "0" is returned in place of an empty string.
                if (result.length == 0) "0" else result.toString()
            }
            val store = deviceIdStore.getValue(appContext, delegatedProperties[0])
            // edit suspends until the new value is written, so the next caller, waiting on the
            // mutex, reads the saved id.
            store.edit(SaveEntryContinuation(this, generated, null) as suspend (MutablePreferences) -> Unit)
            // The value just written is returned directly rather than read back from the store.
            existing = generated
        }
        return existing
    }

    companion object {
        /**
         * Property reference passed to getValue to resolve the deviceIdStore delegate.
         */
        val delegatedProperties = arrayOf<KProperty<*>>(PropertyReference1Impl(DeviceIdProvider::class.java, "deviceIdStore", "getDeviceIdStore()Lkotlin/properties/ReadOnlyProperty;", 0))
    }
}
