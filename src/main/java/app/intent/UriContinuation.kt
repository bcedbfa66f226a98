/*
 * Suspending extension on CoreServices that passes a possibly null Uri straight to service.H.
 */
package app.intent

import android.net.Uri

suspend fun CoreServices.handleUri(uri: Uri?) {
    service.H(uri)
}
