package app

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Properties
import java.util.zip.GZIPOutputStream

/** Writes a remote config file for the Firebase Remote Config stand-in, and points it there. */
object RemoteConfigSource {
    const val KEY = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8="

    fun tunnel(id: String, name: String, public: Int, isDefault: Boolean = false) =
        """{"displayName":"$name","countryCode":"NL","id":"$id","priority":1,"public":$public,"isDefault":$isDefault,
            "config":"[Interface]\nPrivateKey = $KEY\nAddress = 10.8.0.2/32\n[Peer]\nPublicKey = $KEY\nEndpoint = 127.0.0.1:51820\nAllowedIPs = 0.0.0.0/0\n"}"""

    fun peers(vararg tunnels: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(tunnels.joinToString(",", "[", "]").toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    fun use(values: Map<String, String>) {
        val file = File.createTempFile("remote-config", ".properties")
        val properties = Properties().apply { putAll(values) }
        file.outputStream().use { properties.store(it, null) }
        System.setProperty("remoteconfig.source", file.path)
    }
}
