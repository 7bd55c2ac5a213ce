/*
 * Shares app events with all collectors; with no replay, 16 buffered slots and oldest dropped on
 * overflow, emit never suspends.
 */
package app.events

import events.AppEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// Шина событий
internal class EventBus {
    val events = MutableSharedFlow<AppEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun emit(event: AppEvent) { events.emit(event) }
    fun tryEmit(event: AppEvent) { events.tryEmit(event) }
}
