/*
 * Exposes launchService as a suspending job run on the service.
 */
package app.service

import com.fast.tunnelservice.framework.SilkService

suspend fun SilkService.runServiceLaunch() {
    launchService()
}
