/*
 * Runs the VPN's foreground service on one Main-thread scope. Every start command launches
 * runServiceLaunch, the first one also starts monitorLoop, and onDestroy cancels both.
 * Dependencies resolve lazily through ComponentResolver on first use.
 */
package com.fast.tunnelservice.framework

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import app.controller.NotificationController
import app.service.monitorLoop
import app.service.runServiceLaunch
import app.service.startForegroundNotification
import app.tunnel.TunnelManager
import app.ui.ComponentResolver
import app.vpn.StopVpnUseCase
import billing.BillingService
import fenlevex.VpnTunnel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The foreground service that runs while the VPN is on: it shows the VPN notification and, every
 * 10 s, stops a paid tunnel once the subscription has ended (app/service holds its jobs).
 */
class SilkService : Service() {
    val tunnelManager by lazy { ComponentResolver(this, 6).invoke() as TunnelManager }
    val notificationController by lazy { ComponentResolver(this, 8).invoke() as NotificationController }
    val stopVpnUseCase by lazy { ComponentResolver(this, 9).invoke() as StopVpnUseCase }
    val billingService by lazy { ComponentResolver(this, 11).invoke() as BillingService }
    /**
     * Declared inner, so check can read this service's lazily resolved managers.
     */
    val tunnelChecker = TunnelChecker()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var monitor: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch { runServiceLaunch() }
        // monitor keeps a second loop from starting when onStartCommand runs again.
        if (monitor == null) monitor = scope.launch { monitorLoop() }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope stops the monitor loop and any start-up job still running.
        scope.cancel()
        super.onDestroy()
    }

    fun createForegroundNotification(): Notification = notificationController.createForegroundNotification()

    /** API 34 and later need the service type that the manifest declares. */
    fun startForegroundCompat(service: Service, id: Int, notification: Notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED)
    }

    /** Posts the foreground notification again. */
    fun launchService() {
        scope.launch { startForegroundNotification() }
    }

    /** True when the running tunnel is a paid one and the subscription has ended. */
    inner class TunnelChecker {
        /**
         * A config that is not a VpnTunnel, or a free tunnel, gives false without asking billing.
         * For a paid tunnel where isSubscribed returns false, the result is true.
         */
        suspend fun check(): Boolean =
            (tunnelManager.getConfig() as? VpnTunnel)?.isFree == false && !billingService.isSubscribed()
    }
}
