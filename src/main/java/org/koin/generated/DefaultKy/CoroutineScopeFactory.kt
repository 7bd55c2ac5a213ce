/*
 * Builds a fresh CoroutineScope on every call from the IO dispatcher, a new SupervisorJob so one
 * failed child leaves its siblings running, and the handler from holder.dispatcherLazy.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeFactory(
    val holder: ScopeProvider
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        val d: CoroutineExceptionHandler = holder.dispatcherLazy.value
        return CoroutineScope(
            Dispatchers.IO + SupervisorJob() + d
        )
    }
}
