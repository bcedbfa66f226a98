/*
 * Suspending extension on CoreServices that returns whatever service.x returns.
 */
package app.intent

suspend fun CoreServices.callService(): Any? {
    return service.x()
}
