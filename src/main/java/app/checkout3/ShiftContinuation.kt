/*
 * Keeps the suspended state of ProfileRepository.loadSettings, which is the last result and a step
 * label. When resumed, it records the result and calls loadSettings again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ShiftContinuation(repository: ProfileRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val repository = repository

    var result: Any? = null
    /**
     * The resume bit leaves the step in the low bits, so label 2 becomes -2147483646.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value;
        // flags the owner's state machine that it is being resumed
        this.label = this.label.or(Int.MIN_VALUE);
        return this.repository.loadSettings(this)
    }
}
