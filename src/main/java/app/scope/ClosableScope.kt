/*
 * A coroutine scope that can be closed: close cancels the Job held in its context, if there is
 * one.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ClosableScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable,
    CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
