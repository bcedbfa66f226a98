/*
 * Yields the given view first and then, if it is a ViewGroup, every descendant in depth-first
 * pre-order.
 */
package app.view.traversal

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.traverseView(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(sequence<View> { walkViewTree(view) })
    }
}
