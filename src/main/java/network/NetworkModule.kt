/*
 * An empty Koin module object, kept so other modules can include it.
 */
package network

import org.koin.core.module.Module

/** The network module the billing module includes; the HTTP client is built by ServiceFactory, so it declares nothing. */
object NetworkModule {
    @JvmField
    val module = Module(false)
}
