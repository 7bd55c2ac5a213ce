/*
 * Coroutine block that passes event, wrapped in FirstShow, to store.onEvent and never uses the
 * scope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class DispatchEventCoroutine(
    val store: DataSourceHolder,
    val event: ELKHotKey
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.onEvent(FirstShow(event))
    }
}
