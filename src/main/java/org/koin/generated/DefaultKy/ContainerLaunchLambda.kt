/*
 * Suspend lambda that starts a coroutine which resolves a request scope for the key and then that
 * scope's business error key.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContainerLaunchLambda(private val container: ServiceHolderPair, private val key: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bridged = container.primary as BridgedService
        (bridged.scopeOwner as ScopeOwner).outerScope.launch {
            bridged.getBusinessErrorKey(
                bridged.requestScope(
                    key
                )
            )
        }
    }
}
