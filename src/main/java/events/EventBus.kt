package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Program B's app-wide events: [post] hands an event to whoever collects [events]. */
object EventBus {
    private val flow = MutableSharedFlow<AppEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<AppEvent> = flow

    fun post(event: AppEvent) {
        flow.tryEmit(event)
    }
}
