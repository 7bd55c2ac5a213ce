/*
 * Waits 300 ms and then sends ShowErrorState(root) to holder.onEvent, but only if enabled is true.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvoker(
    private val enabled: Boolean,
    private val holder: DataSourceHolder,
    private val root: ELKRoot,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        if (enabled) holder.onEvent(ShowErrorState(root))
    }
}
