/*
 * Resumption frame for FeatureEvent.acquire that keeps a mutex and two values across a suspension;
 * invokeSuspend records the result, sets bit 31 of bits and re-enters acquire with itself.
 */
package app.paging

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MutexAcquireContinuation(
    val owner: FeatureEvent,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var mutex: Mutex? = null
    var first: Any? = null
    var second: Any? = null
    var result: Any? = null
    var bits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        return owner.acquire(this)
    }
}
