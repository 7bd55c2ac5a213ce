/*
 * Coroutine body that wraps the gallery element in FirstShow and passes it to the holder's
 * onEvent.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class SendEffectCoroutine(
    private val state: DataSourceHolder,
    private val element: GalleryElementData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.onEvent(FirstShow(element))
    }
}
