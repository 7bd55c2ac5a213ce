/*
 * Wraps a suspending pointer-input lambda as a PointerInputEventHandler that runs it in the
 * supplied PointerInputScope.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerHandlerAdapter(private val handler: suspend PointerInputScope.() -> Unit) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        handler(this)
    }

    // Equality and hash follow the wrapped function
    override fun equals(other: Any?): Boolean =
        other is PointerHandlerAdapter && handler == other.handler

    /**
     * Matches equals, so adapters around the same lambda get the same hash.
     */
    override fun hashCode(): Int = handler.hashCode()
}
