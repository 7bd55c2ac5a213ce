/*
 * Declares a coroutine context element whose key is always w0_2.a and which runs a frame callback
 * against a continuation.
 */
package app.callbacks2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

public interface ContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = w0_2.a

    fun execute(onFrame: (Any?) -> Any?, continuation: ContinuationImpl): Any?
}
