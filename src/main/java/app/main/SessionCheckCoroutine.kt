/*
 * Wrapper whose check only asks the view model to push VPN status.
 */
package app.main

class SessionCheckCoroutine(val host: MainViewModel) {

    internal suspend fun check() {
        host.pushVpnStatus()
    }
}
