/*
 * Carries MainFlowCollector.handleFlag across suspensions: firstSaved, flag and second keep its
 * locals and label keeps its resume step, while invokeSuspend stores the resumed value and then
 * calls handleFlag again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [MainFlowCollector.handleFlag]. */
class FlowCollectorContinuation(
    val collector: MainFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var firstSaved: Any? = null
    @JvmField var flag: Boolean = false
    @JvmField var second: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit makes handleFlag treat this call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return collector.handleFlag(false, this)
    }
}
