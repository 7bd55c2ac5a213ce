package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback that does nothing and never suspends.
 */
object EmptySuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
