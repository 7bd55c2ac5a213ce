/*
 * Keeps the suspended state of PermissionChecker.check, which is a step label and the last result.
 * When resumed, it saves the result and calls check again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReceiptLoadContinuation(checker: PermissionChecker, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    private val checker = checker
    /**
     * On resume Int.MIN_VALUE is or-ed in, so label 1 becomes -2147483647 and the step survives in
     * the low bits.
     */
    var label = 0
    var result: Any? = null;

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value;
        // flags the owner's state machine that it is being resumed
        this.label = this.label.or(Int.MIN_VALUE)
        return this.checker.check(this);
    }
}
