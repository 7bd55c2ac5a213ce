/*
 * Resumption frame for SwitchingCollector.emit, holding the collector, the last result and a bits
 * word across a suspension.
 */
package app.paging

import app.search.SwitchingCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation2(
    val owner: SwitchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var collector: FlowCollector<*>? = null
    var result: Any? = null
    var bits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only bit 31, so bits 2 becomes -2147483646 with its low bits
        // kept.
        bits = bits or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
