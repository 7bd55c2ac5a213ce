/*
 * Holds the suspended state of ProfileRepository.loadProfile: a step label and the last result.
 * When resumed, it saves the result and re-enters loadProfile with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StepContinuation(repository: ProfileRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val repository = repository;

     var label = 0;
     var result: Any? = null;

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The file's suppression is what permits reading the internal Result.value. The raw value
        // is kept without being unwrapped.
        this.result = result.value
        // flags the owner's state machine that it is being resumed
        this.label = this.label.or(Int.MIN_VALUE);
        return this.repository.loadProfile(this)
    }
}
