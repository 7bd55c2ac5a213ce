/*
 * Forwards an event into the storage's events flow, suspending the caller for as long as emit
 * does.
 */
package org.koin.generated.DefaultKy

internal suspend fun WebLinkStorage.emitEvent(x: WebLinkEvent) {
  events.emit(x)
}
