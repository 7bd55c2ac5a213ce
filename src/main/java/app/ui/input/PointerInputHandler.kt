/*
 * Declares one suspending handler that takes two collaborators and returns any result.
 */
package app.ui.input

import app.search.i_2
import app.layout.j
import app.layout.j1_2

interface PointerInputHandler : j {
    suspend fun handleInput(
        pointerType: j1_2,
        awaitPointersEvent: i_2
    ): Any?
}
