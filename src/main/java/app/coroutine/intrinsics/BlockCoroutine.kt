/*
 * Turns a block that takes a receiver and a continuation into a two-step continuation: the first
 * resume runs the block with this object as its continuation, and the second resume returns its
 * result.
 */
package app.coroutine.intrinsics

import app.coroutine.context.Continuation
import app.coroutine.context.impl.base.ContinuationBase

internal class BlockCoroutine(private val completion: Continuation<Any?>,
                             parent: Continuation<Any?>,
                             private val block: (obj: Any?, completion: Continuation<Any?>) -> Any?,
                             private val receiver: Any?)
    : ContinuationBase(parent) {

    private var state = 0 // 0 -- resume 1st time, 1 -- resume 2nd time, 2+ -- illegal state

    override fun invokeSuspend(result: Any?): Any? =
            when (state) {
                0 -> {
                    state = 1
                    // Both steps pass the incoming result through throwOnFailure before using it;
                    // a third resume ends in error.
                    throwOnFailure(result)
                    block(receiver, this) // run inside the block
                }
                1 -> {
                    state = 2
                    throwOnFailure(result)
                    result
                }
                else -> error ("This coroutine had already completed")
            }

}
