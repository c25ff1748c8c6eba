/*
 * Holds a context as a chain of nodes, each pairing one element with everything added before it,
 * so the newest element is outermost. Lookups and removal walk from that newest element inward to
 * the innermost plain element, while fold visits elements oldest first. Equality checks the
 * element count and that each element is found by key in the other context, not the order of the
 * nodes. Removal rebuilds only the nodes outside the removed element.
 */
package app.coroutine.context

import app.coroutine.context.Context.Element
import app.coroutine.context.Context.Key
import java.io.Serializable

internal class CombinedContext(
    val left: Context,
    private val element: Element
) : Context, Serializable {
    /**
     * Counts elements by starting at 2, for this node's element and its plain left, and adding 1
     * per nested node; for example ((A,B),C) gives 3.
     */
    private val size: Int
        get() {
            var cur = this
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): Context {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left returns this same node, and an emptied left leaves just the
            // element, so removal never wraps EmptyContext.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    // Every element of the given chain must be present in this context
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        return other.size == size && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" } + "]"
}
