/*
 * Resumption frame for DispatchingCollector.sendItem: on resume it stores the result, sets bit 31
 * of bits and calls sendItem again with a null item and itself.
 */
package app.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation(
    val owner: DispatchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var bits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        return owner.sendItem(null, this)
    }
}
