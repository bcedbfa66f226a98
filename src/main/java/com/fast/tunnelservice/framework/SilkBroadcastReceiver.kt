/*
 * Receives the notification's action broadcasts and runs the matching action in a coroutine, with
 * dependencies injected by Koin on first use.
 */
package com.fast.tunnelservice.framework

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.service.pauseAction
import app.service.resumeAction
import app.service.stopAction
import app.vpn.ResumeVpnUseCase
import app.vpn.StopVpnUseCase
import app.vpn.TunnelStatisticsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Takes the Pause, Resume and Stop actions of the VPN notification.
 */
class SilkBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    val analytics: AnalyticsTracker by inject()
    val tunnelStatisticsUseCase: TunnelStatisticsUseCase by inject()
    val resumeVpnUseCase: ResumeVpnUseCase by inject()
    val stopVpnUseCase: StopVpnUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast open past onReceive, so the coroutine can finish its work.
        val pending = goAsync()
        scope.launch {
            try {
                // An unknown or null action matches no branch, and the broadcast is still
                // finished.
                when (intent.action) {
                    ACTION_PAUSE -> pauseAction()
                    ACTION_RESUME -> resumeAction()
                    ACTION_STOP -> stopAction()
                }
            } finally {
                // Placing this in finally ends the broadcast even when an action throws.
                pending.finish()
            }
        }
    }

    companion object {
        const val ACTION_PAUSE = "com.appstudio8.vpn.action.PAUSE"
        const val ACTION_RESUME = "com.appstudio8.vpn.action.RESUME"
        const val ACTION_STOP = "com.appstudio8.vpn.action.STOP"
        /**
         * Shared by every receiver instance; its Main dispatcher runs the actions on the main
         * thread.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
