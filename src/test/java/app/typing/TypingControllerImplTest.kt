package app.typing

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scheduling.AndroidSchedulers

@RunWith(RobolectricTestRunner::class)
class TypingControllerImplTest {

    /** Waits for the store's worker thread to commit, then lets the posted LiveData value land. */
    private fun awaitAgents(controller: TypingControllerImpl, count: Int): TypingState? {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = controller.state.value
            if (state != null && state.agents.size == count) return state
            Thread.sleep(10)
        }
        return controller.state.value
    }

    @Test
    fun typingAgentIsShownThenRemovedThroughTheStore() {
        val controller = TypingControllerImpl(AndroidSchedulers())
        controller.addInsight(7L, "typing…")
        val added = awaitAgents(controller, 1)
        assertEquals(listOf(7L), added?.agents?.map { it.agentId })
        assertEquals("typing…", added?.agents?.single()?.insight)

        controller.removeTyping(7L)
        assertEquals(0, awaitAgents(controller, 0)?.agents?.size)
    }

    @Test
    fun clearedAgentDoesNotComeBackWithTheNextInsight() {
        val controller = TypingControllerImpl(AndroidSchedulers())
        controller.addInsight(7L, "typing…")
        awaitAgents(controller, 1)
        controller.clear()
        awaitAgents(controller, 0)
        controller.addInsight(8L, "typing…")
        assertEquals(listOf(8L), awaitAgents(controller, 1)?.agents?.map { it.agentId })
    }
}
