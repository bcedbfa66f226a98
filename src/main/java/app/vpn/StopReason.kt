/*
 * Lists the two stop reasons; REGULAR is ordinal 0 and EXPIRED is 1.
 */
package app.vpn

/** Why the VPN stops: StopVpnUseCase switches on the ordinal, so the order matters. */
enum class StopReason {
    REGULAR,
    EXPIRED
}
