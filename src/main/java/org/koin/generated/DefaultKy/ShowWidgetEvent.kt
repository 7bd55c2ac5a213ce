/*
 * Publishes a ShowWidgetELK event for the given widget name on the dispatcher's event flow.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

suspend fun EventDispatcher.showWidgetEvent(widgetName: String) {
	eventFlow.emit(ELKEvents.ShowWidgetELK(widgetName))
}
