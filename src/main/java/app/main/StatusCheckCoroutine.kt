/*
 * Suspend lambda that only asks the view model to push VPN status.
 */
package app.main

class StatusCheckCoroutine(val host: MainViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        host.pushVpnStatus()
    }
}
