/*
 * A suspending block that sends an OpenWidgetELK event, carrying the widget id and source, into
 * the holder's event flow. It suspends for as long as that emit does.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.elk.utils.events.ELKEvents

class EmitOpenWidgetSuspendLambda(
    val eventHolder: EventBus,
    val widgetId: String,
    val source: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    eventHolder.eventFlow.emit(ELKEvents.OpenWidgetELK(widgetId, source))
  }
}
