/*
 * Suspending extension on CoreServices that passes a nullable Uri and InputEvent together to
 * service.G.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

suspend fun CoreServices.handleUriEvent(uri: Uri?, inputEvent: InputEvent?) {
    service.G(uri, inputEvent)
}
