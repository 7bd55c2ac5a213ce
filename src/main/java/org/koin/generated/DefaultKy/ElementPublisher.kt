/*
 * A suspend function that, when run, sends the host a FirstShow event for the element it was built
 * with.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.ui.models.root.ELKCustomElement

class ElementPublisher(
    @JvmField val host: DataSourceHolder,
    @JvmField val element: ELKCustomElement,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.onEvent(
            FirstShow(
                element = element,
            ),
        )
    }
}
