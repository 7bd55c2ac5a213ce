/*
 * Holds the suspended state of StoreRepository.loadWithParams: two untyped parameter slots and the
 * last result. When resumed, it saves the result and calls loadWithParams again with two nulls and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ForceReplaceContinuation(repository: StoreRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    private val repository = repository;

    var firstParam: Any? = null
    var secondParam: Any? = null;
    var result: Any? = null
    /**
     * Setting the resume bit keeps the low bits, so label 3 becomes -2147483645.
     */
    var label = 0;

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags the owner's state machine that it is being resumed
        this.label = this.label.or(Int.MIN_VALUE)
        return this.repository.loadWithParams(null, null, this)
    }
}
