/*
 * Keeps the state of a suspended RequestDispatcher.processRequest call: request, section and text
 * carry values across a suspension, and label records the resume point. On resumption
 * invokeSuspend stores the result and re-enters processRequest with null arguments and this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RenderStateContinuation(@JvmField val dispatcher: RequestDispatcher, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var request: RequestDispatcher? = null

    // Holds the raw resumption value, failures included
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var section: SliderSectionData? = null

    @JvmField
    var text: String? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on label before re-entry and is left for processRequest to read.
        label = label or Integer.MIN_VALUE
        return RequestDispatcher.processRequest(dispatcher, null, null, null, null, this)
    }
}
