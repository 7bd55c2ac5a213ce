/*
 * Builds a new CoroutineScope on every call from Dispatchers.Default, a fresh SupervisorJob and
 * scopeProvider.dispatcherLazy.value, where later context elements replace earlier ones with the
 * same key.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeFactory2(
    scopeProvider: ScopeProvider
) : () -> CoroutineScope {
    private val scopeProvider = scopeProvider
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.Default + SupervisorJob() + scopeProvider.dispatcherLazy.value)
    }
}
