package app.flow

import app.screen.ScreenEvent
import app.screen.ScreenEvents
import app.screen.ScreenUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads a list page by page through [loadPage] (page number from 1, page size; true once the page was the last).
 * [collect] starts again after the first page, which the caller loads itself (StoreListViewModel.start), so page 1 is
 * asked once; [load] asks for the next one; [stateFlow] tells the load state.
 */
class SharedStateFlow<Key, Size>(
    private val pageSize: Int = 10,
    private val loadPage: suspend (Int, Int) -> Boolean,
) {
    val stateFlow: MutableStateFlow<ScreenEvent> = MutableStateFlow(ScreenEvents.HIDDEN)

    private val mutex = Mutex()
    private var nextPage = 1
    private var endReached = false

    suspend fun collect() {
        mutex.withLock {
            nextPage = 2
            endReached = false
        }
    }

    /** Loads the next page unless the last one came or a load is running. */
    suspend fun load() {
        if (mutex.isLocked) return
        mutex.withLock {
            if (endReached) return
            stateFlow.value = ScreenEvents.SHOWN
            try {
                endReached = loadPage(nextPage, pageSize)
                nextPage++
                stateFlow.value = ScreenEvents.HIDDEN
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                stateFlow.value = ScreenUpdate(e)
            }
        }
    }
}
