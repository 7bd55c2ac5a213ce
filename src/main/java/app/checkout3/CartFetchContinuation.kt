/*
 * Holds the suspended state of StoreRepository.loadByCode: the caller's completion, a step label,
 * the code and the last result. When resumed, it stores the result and calls loadByCode again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CartFetchContinuation(repository: StoreRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val repository = repository
    var code: Any? = null
    var result: Any? = null

    /**
     * Or-ing in Int.MIN_VALUE keeps the step in the low bits, so label 1 becomes -2147483647.
     */
    var label = 0;
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value;
        // flags the owner's state machine that it is being resumed
        this.label = this.label.or(Int.MIN_VALUE);
        return this.repository.loadByCode(null, this)
    }
}
