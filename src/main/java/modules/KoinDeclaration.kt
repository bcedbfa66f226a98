/*
 * Acts as the configuration block handed to Koin at start. It binds the application as the Android
 * context, then registers every module in one call. The ConfigDispatcher and DispatchLambda values
 * are functions that fill a module they are given, so moduleOf turns each one into a real Module.
 * The inline module adds the process-wide scope passed to the constructor, so coroutines started
 * through the graph share it.
 */
package modules

import android.app.Application
import app.config.ClientConfig
import app.config2.ConfigDispatcher
import app.main.DispatchLambda
import app.settings.SharedSettings
import appconfig.AppConfigHolder
import concurrency.ApplicationScope
import config.ConfigHolder
import notifications.NotificationSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import v4.AppConfig

/**
 * What the app starts Koin with: the application context, the modules the object graph declares,
 * and the few objects that none of them builds.
 */
class KoinDeclaration(private val app: Application, private val applicationScope: ApplicationScope) :
    (KoinApplication) -> Unit {

    override fun invoke(koin: KoinApplication) {
        // Registers the application as the Context and Application definitions, which
        // AppConfig(get()) below resolves.
        koin.androidContext(app)
        koin.modules(
            AppConfigHolder.deviceModule,
            ConfigHolder.dataModule,
            ClientConfig.configModule,
            SharedSettings.viewModelModule,
            moduleOf(ConfigDispatcher.BILLING_MODULE),
            moduleOf(ConfigDispatcher.QIWI_MODULE),
            moduleOf(ConfigDispatcher.ADS_MODULE),
            moduleOf(ConfigDispatcher.ANALYTICS_MODULE),
            moduleOf(ConfigDispatcher.THEME_MODULE),
            moduleOf(ConfigDispatcher.VPN_MODULE),
            moduleOf(DispatchLambda.TUNNEL_MODULE),
            module {
                // The single block captures the existing instance, so the graph hands out this one
                // object and never builds another.
                single { applicationScope }
                single { NotificationSettings() }
                // get() is typed by the AppConfig constructor parameter, so it resolves the
                // Context registered above.
                single { AppConfig(get()) }
            },
        )
    }

    /**
     * Starts from an empty module with createdAtStart off. The definer gets it as Any? and adds
     * its definitions as a side effect, and then that same module is returned.
     */
    private fun moduleOf(definer: (Any?) -> Any?): Module = Module(false).also { definer(it) }
}
