package app.codec.flow

import analytics.AnalyticsTracker
import android.content.Context
import android.provider.Settings
import app.core2.ServiceFactory
import com.google.android.gms.internal.measurement.q4_2
import encoding.Base62
import encoding.UuidNumbers
import hg.n_2
import java.math.BigInteger
import java.util.UUID
import k9.x_2
import k9.a0_2
import ng.h_2
import rg.b0_2

class DeviceIdProvider(context: Context, val analytics: AnalyticsTracker) {

    val appContext: Context = context
    val deviceIdStore = b0_2.t("device")
    val dataStore = y0.e_2("device")
    /**
     * Kind 0 with this as state matches the DeviceIdProvider cast in ContinuationAdapter.
     */
    val deviceIdFlow = MappedFlow((deviceIdStore.i(context, loggers[0]) as v0.g_2).a(), this, 0)
    val scope = q4_2.o(ServiceFactory.KIND_5)

    suspend fun fetchDeviceId(): String {
        // A stored id wins; a new one is made and saved only when none is stored.
        var existing = x_2.z(deviceIdFlow) as String?
        if (existing == null) {
            var systemId: String? = null
            try {
                val contentResolver = appContext.contentResolver
                // A null setting throws here and is caught below, so it falls back to a random id.
                systemId = Settings.Secure.getString(contentResolver, "android_id")!!
                // An empty id counts as absent.
                if (systemId.length <= 0) {
                    systemId = null
                }
            } catch (e: Exception) {
                analytics.log("Cannot get system deviceId")
                analytics.logException(e)
            }
            // without a system id, encode a random UUID as an unsigned 128-bit number in base 62
            val generated = systemId ?: run {
                val uuid = UUID.randomUUID()
                val mostSig = BigInteger.valueOf(uuid.mostSignificantBits)
                val leastSig = BigInteger.valueOf(uuid.leastSignificantBits)
                val combined = if (mostSig.signum() < 0) mostSig.add(UuidNumbers.HALF) else mostSig
                val leastPart = if (leastSig.signum() < 0) leastSig.add(UuidNumbers.HALF) else leastSig
                var number = leastPart.add(combined.multiply(UuidNumbers.HALF))
                val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                val radix = Base62.BASE
                if (number.compareTo(BigInteger.ZERO) < 0) {
                    throw IllegalArgumentException(String.format("number must not be negative"))
                }
                val result = StringBuilder()
                // Digits are prepended, most significant first; for example 125 = 2·62 + 1 gives
                // "21".
                while (number.compareTo(BigInteger.ZERO) > 0) {
                    val divRem = number.divideAndRemainder(radix)
                    number = divRem[0]
                    result.insert(0, chars[divRem[1].toInt()])
                }
                // Zero skips the loop, so it is written as "0" rather than an empty string.
                if (result.length == 0) "0" else result.toString()
            }
            val store = deviceIdStore.i(appContext, loggers[0]) as v0.g_2
            // The generated id is returned from this call whether or not it was stored before.
            a0_2.n(store, SaveEntryContinuation(this, generated, null))
            existing = generated
        }
        return existing
    }

    companion object {
        val loggers = arrayOf<h_2>(n_2(DeviceIdProvider::class.java))
    }
}
