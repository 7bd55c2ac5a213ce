/*
 * A coroutine block that, when run, sends the holder a FirstShow event carrying the given
 * ConfigService; the scope argument is unused.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class ObserverSetupLambda(
    private val registry: DataSourceHolder,
    private val source: ConfigService,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        registry.onEvent(
            event = FirstShow(
                requestConfig = source
            )
        )
        return
    }
}
