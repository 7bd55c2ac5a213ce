/*
 * Click action that, when run as a coroutine block, emits a ClickELK event carrying the element
 * name into the owner's event flow.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.elk.utils.events.ELKEvents

class ClickEventSuspendLambda(
    private val owner: EventBus,
    private val elementName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends in emit until the owner's flow accepts the event, so the calling coroutine
        // waits for delivery.
        owner.eventFlow.emit(ELKEvents.ClickELK(elementName))
    }
}
