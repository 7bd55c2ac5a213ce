/*
 * Resumes a suspended StoreCore.writeValue call. Each resumption records the incoming result,
 * marks the resume flag bit and then calls writeValue again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.prefs.migration

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StoreResumeContinuation(
    val owner: StoreCore<Any?>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var savedRef: Ref.IntRef? = null
    var lastResult: Any? = null
    var resumeFlags: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result.value
        // Int.MIN_VALUE sets only the highest bit and leaves any lower flag bits unchanged.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // re-enter the write with this continuation so it resumes where it stopped
        val write = owner::writeValue as (Any?, Boolean, Continuation<Any?>) -> Any?
        return write(null, false, this)
    }
}
