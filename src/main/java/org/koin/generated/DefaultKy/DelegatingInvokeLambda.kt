/*
 * Runs the wrapped callback on invoke, discards its result and returns Unit instead.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class DelegatingInvokeLambda(
    val callback: Function0<Any?>,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        callback.invoke()
        return Unit
    }
}
