/*
 * Represents a coroutine context as a left-leaning chain, where each node holds one element and
 * `left` holds everything added before it. Lookups walk from the newest element to the oldest, and
 * fold visits elements oldest first. The innermost `left` is expected to be a single Element, and
 * equals depends on this.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext (
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Returns the first match from the newest end. When the chain ends, the non-combined left
     * answers the lookup itself.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else return next[key]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CombinedContext)
        {
            // Same size plus every element found, equal, in other means the same keys and values
            // in any order.
            if (other.size() != size()) return false
            var cur = this
            while (true) {
                val contextValue: CoroutineContext.Element = cur.element
                if (other[contextValue.key] != contextValue) {
                    return false
                }

                if (cur.left !is CombinedContext) {
                    val contextValue2: CoroutineContext.Element =
                        cur.left as CoroutineContext.Element
                    return other[contextValue2.key] == contextValue2
                }
                cur = cur.left as CombinedContext
            }
        }
        return false
    }

    private fun size(): Int {
        var cur = left
        // Starts at 2 because this node and the innermost left count as one element each. A node
        // over another node over one element gives 3.
        var size = 2
        while (true) {
            if (cur !is CombinedContext) {
                return size
            }
            cur = cur.left
            size++
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()


    /**
     * Folds left first, so operation sees elements oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        // Returns this when nothing was removed and the lone element when the rest became empty.
        // Otherwise it builds a new node.
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(
                element,
                newLeft
            )
        }
    }
}
