/*
 * Carries the state of a suspended RequestRunner.load call. On resumption, invokeSuspend stores
 * the incoming result and sets the top bit of label using Int.MIN_VALUE. It then re-enters load,
 * passing this object and null for the other four arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestRunnerContinuation(
    val source: RequestRunner,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    lateinit var holder: RequestRunner
    lateinit var key: String
    lateinit var name: String
    lateinit var sessionData: ELKRoot
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return source.load(null, null, null, null, this)
    }
}
