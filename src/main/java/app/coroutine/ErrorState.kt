/*
 * Error variant of PainterState that pairs an optional painter with an ErrorResult, and whose
 * toString prints both under the name Error.
 */
package app.coroutine

import app.viewrequest.ErrorResult
import ui.painting.Painter

data class ErrorState(
            override val painter: Painter?,
            val result: ErrorResult
        ) : PainterState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
