/*
 * Each call makes a new scope on the main dispatcher with its own SupervisorJob; the provider's
 * lazy element, added last, replaces any element with the same key.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ScopeFactory (

    val provider: DefaultScopeProvider

) : ()-> CoroutineScope {

    override fun invoke(): CoroutineScope {

        return CoroutineScope(
            context= Dispatchers.Main
                .plus(SupervisorJob())
                .plus(provider.dispatcherLazy.value)
        )
    }
}
