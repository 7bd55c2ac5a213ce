/*
 * Resumes a suspended emit on a ConvertingCollector by storing the result, setting label's sign
 * bit and calling emit again with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.paging.ConvertingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes [ConvertingCollector.emit] after it suspended.
 */
class EmitContinuation(
    private val collector: ConvertingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var previousValue: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        previousValue = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so 2 becomes
        // Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
