/*
 * A suspending block that wraps the given offer in a FirstShow event and emits it through the
 * flow.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class EmitEventSuspendLambda(
    val flow: EventFlow,
    val event: ELKOfferMedium
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    flow.emitEvent(FirstShow(event))
  }
}
