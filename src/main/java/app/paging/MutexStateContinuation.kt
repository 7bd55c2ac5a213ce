/*
 * Resumption frame for FeatureEvent.resolve that keeps a mutex, a page source, a page state and
 * seven untyped slots across suspensions.
 */
package app.paging

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MutexStateContinuation(
    val owner: FeatureEvent,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var mutex: Mutex? = null
    var pageSource: PageSource? = null
    var pageState: PageState? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    var seventh: Any? = null
    var result: Any? = null
    var bits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        // Re-enters the static FeatureEvent.resolve with owner, null for both other arguments and
        // this frame, after the result was stored and bit 31 of bits was set.
        return FeatureEvent.resolve(owner, null, null, this)
    }
}
