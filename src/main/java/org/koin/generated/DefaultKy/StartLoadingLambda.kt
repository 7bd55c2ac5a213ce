/*
 * A suspend block with three steps. It logs the start, clears the stored uid, then launches the
 * container's start routine in the provider's outer scope. That work belongs to outerScope, not to
 * the scope this block runs in, and invoke returns without waiting for it.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartLoadingLambda(
    @JvmField val owner: SdkDependencies
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.logger.logStart()
        (owner.renderer as Storage).clearUid()
        val container = owner.container as SdkContainer
        (container.scopeProvider as ScopeProvider).outerScope.launch(
            block = ContainerStartLambda(container, null)
        )
    }
}
