/*
 * Runs one step of a carousel's auto-scroll from shared Compose state. After the page count
 * changes, run first realigns the list. Then, if auto-play is on and nothing blocks it, run waits
 * delayMillis and moves forward one item. Both scrolls are launched in scope rather than awaited,
 * so run returns right after the delay. One call can launch at most one realignment and one
 * advance.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.lazy.layout.ListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CarouselAutoScrollJob(
    val carouselState: ListState,
    val scope: CoroutineScope,
    val scrollPending: MutableState<Boolean>,
    val previousPage: MutableIntState,
    val pageCount: MutableIntState,
    val currentPage: MutableIntState,
    val isPaused: MutableState<Boolean>,
    val isAutoPlay: MutableState<Boolean>,
    val delayMillis: MutableLongState
) {
    suspend fun run() {

        // Realignment happens once per change: scrollPending is cleared and previousPage is set to
        // pageCount, so later calls skip this block until both change again.
        if (scrollPending.value && previousPage.intValue != pageCount.intValue) {
            scrollPending.value = false
            val current = currentPage.intValue
            val previous = previousPage.intValue
            val pages = pageCount.intValue
            val isReversed = carouselState.isReversed.value
            val isFlipped = carouselState.isFlipped.value
            // Example, neither reversed nor flipped: current 7, previous 3 and pages 5 give modulo
            // 1, clampedStart 0, clampedEnd 1, shifted 6, base 7 - 2 + 6 = 11, target 11. If
            // reversed, shifted is 0 - 5 and base is 0.
            val modulo = current % previous
            val clampedStart = maxOf(0, modulo - 1)
            val shifted = if (isReversed) clampedStart - pages else {
                val clampedEnd = if (isFlipped) minOf(pages - 1, modulo) else minOf(pages, modulo)
                clampedEnd + pages
            }
            val base = current - (current % pages) + shifted
            // maxOf keeps the target non-negative when a reversed shift drops below zero.
            val targetIndex = maxOf(0, base)
            previousPage.intValue = pageCount.intValue
            scope.launch {
                carouselState.scrollToItem(targetIndex)
            }
        }

        // A paused carousel is unpaused once the list's index no longer equals currentPage.
        if (isPaused.value && carouselState.getIndex() != currentPage.intValue) {
            isPaused.value = false
        }

        // Auto-advance needs auto-play on, no pause, at least two pages and no realignment still
        // pending.
        if (!isAutoPlay.value || isPaused.value || pageCount.intValue <= 1 || scrollPending.value) return

        val delayVal = delayMillis.longValue
        delay(delayVal)
        scope.launch {
            val index = carouselState.getIndex()
            val offset = carouselState.getScrollOffset()
            // Moves forward one item and keeps the current scroll offset.
            carouselState.scrollToItem(index + 1, offset)
        }
    }
}
