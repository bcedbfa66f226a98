/*
 * Checks how a remote tunnel list is decoded. Each test text is gzipped and Base64-encoded by
 * peers, unpacked again by GzipBase64Decoder, and parsed by the json instance into
 * RemoteTunnelConfig objects. The first test pins the field mapping and the defaults, the second a
 * required field, and the third the two ways a malformed value fails.
 */
package app.remoteconfig

import android.util.Base64
import app.codec.flow.GzipBase64Decoder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The remote `peers` value: Base64 of gzipped JSON, a list of tunnel configs. */
class PeersDecodeTest {
    /**
     * ignoreUnknownKeys lets the "extra" element of the first test parse. explicitNulls = false
     * lets absent nullable properties decode as null instead of needing explicit nulls.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    private val listSerializer = ListSerializer(RemoteTunnelConfig.Companion.serializer() as kotlinx.serialization.KSerializer<RemoteTunnelConfig>)

    private fun peers(text: String): String {
        val bytes = ByteArrayOutputStream()
        // use closes the gzip stream before toByteArray reads the buffer, so the gzip trailer is
        // already written into the bytes.
        GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    private fun decode(text: String) =
        json.decodeFromString(listSerializer, GzipBase64Decoder().decodeGzipBase64(peers(text)))

    @Test
    fun peersDecodeIntoTunnelConfigs() {
        val tunnels = decode(
            """[{"displayName":"Amsterdam","countryCode":"NL","id":"nl-1","config":"[Interface]","priority":3,"public":1,
                 "isNew":true,"interface":{"addressPrefix":"10.8.0","keys":{"7":"a2V5"}},"extra":0},
                {"displayName":"Tokyo","countryCode":"JP","id":"jp-1","config":"[Peer]","priority":1,"public":0}]"""
        )
        assertEquals(2, tunnels.size)
        val nl = tunnels[0]
        assertEquals(listOf("Amsterdam", "NL", "nl-1", "[Interface]"), listOf(nl.displayName, nl.countryCode, nl.id, nl.config))
        assertEquals(3, nl.priority)
        // The "public" value 1 maps to isFree true, and Tokyo's 0 below maps to false.
        assertTrue(nl.isFree)
        assertTrue(nl.isNew)
        assertFalse(nl.isDefault)
        assertEquals("10.8.0", nl.getInterface().addressPrefix)
        assertEquals(mapOf("7" to "a2V5"), nl.getInterface().keys)
        // The optional elements take their defaults when absent, and public 0 is a paid tunnel.
        val jp = tunnels[1]
        assertFalse(jp.isFree)
        assertFalse(jp.isNew)
        assertNull(jp.getInterface())
    }

    @Test
    fun aConfigWithoutARequiredElementIsRejected() {
        assertThrows(MissingFieldException::class.java) {
            // priority is present but "public" is absent, so the missing element is the required
            // one.
            decode("""[{"displayName":"Oslo","countryCode":"NO","id":"no-1","config":"x","priority":1}]""")
        }
    }

    @Test
    fun aValueThatIsNotGzipBase64Throws() {
        // TunnelConfigLambda wraps any Exception in a ParserException: both failures are Exceptions.
        assertThrows(IllegalArgumentException::class.java) { GzipBase64Decoder().decodeGzipBase64("not base64 !") }
        val plain = Base64.encodeToString("[]".toByteArray(), Base64.NO_WRAP)
        // Valid Base64 of plain, ungzipped bytes passes the Base64 step and fails at the gzip
        // header with IOException.
        assertThrows(IOException::class.java) { GzipBase64Decoder().decodeGzipBase64(plain) }
    }
}
