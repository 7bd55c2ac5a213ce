/*
 * Helpers for view hierarchies and pointer input. viewTree lists a view followed by all its
 * descendants. trackPointers keeps a tracker on one pressed pointer until every pointer has
 * lifted.
 */
package view.coroutine

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import app.gestures.awaitFirstPointer
import app.pointer.AwaitPointerEventScope
import app.pointer.PointerEventPass
import app.pointer.samePointer
import app.tracking.PointerTracker

fun View.viewTree(): Sequence<View> = sequence {
    yield(this@viewTree)

    // Only a ViewGroup has descendants, so a plain View yields just itself.
    if (this@viewTree is ViewGroup) yieldAll(descendants)
}

suspend fun AwaitPointerEventScope.trackPointers(tracker: PointerTracker) {
    awaitFirstPointer().let { pointer ->
        tracker.selectedId = pointer.id
        tracker.selectedIndex = pointer.index
    }

    while (true) {
        val event = awaitEvent(PointerEventPass.Main)
        val pointers = event.pointers.filter { it.pressed }

        // Keeps the pointer already selected while it stays pressed. If it has lifted, tracking
        // switches to the first pointer that is still pressed.
        val target =
            pointers.firstOrNull { pointer ->
                pointer.id.samePointer(tracker.selectedId)
            } ?: pointers.firstOrNull()

        target?.let {
            tracker.selectedId = it.id
            tracker.selectedIndex = it.index
        }

        // When no pointer is pressed, selectedId is set to -1 and tracking ends.
        if (pointers.isEmpty()) {
            tracker.selectedId = -1L
            break
        }
    }
}
