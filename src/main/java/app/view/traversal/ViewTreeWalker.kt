/*
 * Yields a ViewGroup's descendants in pre-order, with each child ahead of its own subtree, which a
 * nested sequence walks recursively to any depth.
 */
package app.view.traversal

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.walkViewTree(viewGroup: ViewGroup) {
    for (i in 0 until viewGroup.childCount) {
        val child = viewGroup.getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(sequence<View> { walkViewTree(child) })
        }
    }
}
