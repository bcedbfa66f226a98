/*
 * Drives the tunnel side of the app under Robolectric. TestApp.loadTunnels feeds remote peer
 * entries through the app's config loading, and select stores the chosen tunnel as the last one in
 * TunnelStore. The startup, stop, statistics and resume use cases then act on TunnelManager's
 * GoBackend. The tests read results from the backend's tunnel state, the manager's in-memory
 * statistics and the store's flows, so the use cases must keep those three in step.
 */
package app.vpn

import app.RemoteConfigSource.tunnel
import app.AppTest
import app.TestApp
import app.TestApp.get
import app.tunnel.TunnelManager
import app.tunnel.TunnelStore
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import fenlevex.SubscriptionStatus
import fenlevex.VpnStatistics
import fenlevex.VpnTunnel
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowVpnService

/** The VPN core: tunnels from remote config; start, stop, pause and resume; statistics. */
@RunWith(RobolectricTestRunner::class)
class VpnCoreTest : AppTest() {
    private val manager = get<TunnelManager>()
    private val store = get<TunnelStore>()

    init {
        // The user has given the app VPN consent.
        ShadowVpnService.setPrepareResult(null)
    }

    private fun state(tunnel: VpnTunnel) = (manager.getBackend() as GoBackend).getState(tunnel)

    private fun select(tunnel: VpnTunnel) = runBlocking { store.saveLastTunnel(tunnel.name, tunnel.displayName) }

    /**
     * Takes only the first value the flow emits, which is what the store holds at the moment of
     * the call.
     */
    private fun storedStatistics() = runBlocking { store.statisticsFlow.first() as VpnStatistics }

    @Test
    fun peersBecomeTunnelsAndABrokenConfigIsSkipped() {
        // The third entry's Address line is not a valid address, so its config cannot parse; the
        // assert below expects loadTunnels to drop it and keep the other two.
        val tunnels = TestApp.loadTunnels(
            tunnel("nl-1", "Amsterdam", 1),
            tunnel("jp-1", "Tokyo", 0),
            """{"displayName":"Broken","countryCode":"NO","id":"no-1","priority":1,"public":1,"config":"[Interface]\nAddress = nowhere"}"""
        ).values.associateBy { it.displayName }
        assertEquals(setOf("Amsterdam", "Tokyo"), tunnels.keys)
        assertTrue(tunnels.getValue("Amsterdam").isFree)
        assertFalse(tunnels.getValue("Tokyo").isFree)
        assertEquals(1, tunnels.getValue("Tokyo").config.peers.size)
    }

    @Test
    fun startBringsTheTunnelUpWithFreshStatisticsAndStopTakesItDown() {
        val amsterdam = TestApp.loadTunnels(tunnel("nl-1", "Amsterdam", 1)).values.single()
        select(amsterdam)
        // Both the stored and the in-memory statistics start non-empty, so the asserts after
        // startVpn show that starting resets each to VpnStatistics.EMPTY.
        runBlocking { store.saveStatistics(VpnStatistics(5, 6, 7)) }
        manager.statistics = VpnStatistics(5, 6, 7)

        runBlocking { get<VpnStartupUseCase>().startVpn() }
        assertEquals(Tunnel.State.UP, state(amsterdam))
        assertEquals(amsterdam, manager.getConfig())
        assertEquals(VpnStatistics.EMPTY, storedStatistics())
        assertEquals(VpnStatistics.EMPTY, manager.statistics)

        runBlocking { get<StopVpnUseCase>().stopVpn(StopReason.REGULAR) }
        assertEquals(Tunnel.State.DOWN, state(amsterdam))
        // StopReason.REGULAR is expected to be stored as SubscriptionStatus.REGULAR.
        assertEquals(SubscriptionStatus.REGULAR, runBlocking { store.stopReasonFlow.first() })
    }

    @Test
    fun pauseKeepsTheTotalsAndResumeBringsTheTunnelBack() {
        val amsterdam = TestApp.loadTunnels(tunnel("nl-1", "Amsterdam", 1)).values.single()
        select(amsterdam)
        runBlocking { get<VpnStartupUseCase>().startVpn() }
        manager.statistics = VpnStatistics(100, 200, 3000)

        // The asserts below require this refresh to pause the tunnel: state DOWN, stop reason
        // PAUSED, tx and rx kept as 100 and 200, and the same value in the store and the manager.
        runBlocking { get<TunnelStatisticsUseCase>().refreshStatistics() }
        assertEquals(Tunnel.State.DOWN, state(amsterdam))
        assertEquals(SubscriptionStatus.PAUSED, runBlocking { store.stopReasonFlow.first() })
        val paused = storedStatistics()
        assertEquals(listOf(100L, 200L), listOf(paused.tx, paused.rx))
        // The stored duration may be more than the 3000 set above, but not less.
        assertTrue(paused.duration >= 3000)
        assertEquals(paused, manager.statistics)

        runBlocking { get<ResumeVpnUseCase>().resumeVpn() }
        assertEquals(Tunnel.State.UP, state(amsterdam))
    }

    @Test
    fun aRemoteInterfaceGivesTheTunnelItsOwnAddressAndKeyPair() {
        // RFC 7748, 6.1: Alice's private key and the public key that X25519 gives for it.
        val privateKey = Base64.getEncoder().encodeToString(hex("7707424a079a42c75475c4f8a03391df5bd0a774af47a81c34a6d18b90bf13eb"))
        val publicKey = Base64.getEncoder().encodeToString(hex("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a"))
        val oslo = TestApp.loadTunnels(
            tunnel("no-1", "Oslo", 1, extra = """"interface":{"addressPrefix":"10.9.0","keys":{"7":"$privateKey"}},""")
        ).values.single()
        select(oslo)
        runBlocking { get<VpnStartupUseCase>().startVpn() }

        // currentConfig is read by reflection so that the test checks the Config the backend
        // actually received.
        val config = GoBackend::class.java.getDeclaredField("currentConfig").apply { isAccessible = true }
            .get(manager.getBackend()) as Config
        assertEquals("10.9.0.7/32", config.`interface`.addresses.single().toString())
        assertEquals(publicKey, config.`interface`.keyPair.publicKey.toBase64())
        assertEquals(oslo.config.peers, config.peers)
    }

    /**
     * Turns each pair of hex digits into one byte, so the 64 digits above give 32 bytes.
     */
    private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
