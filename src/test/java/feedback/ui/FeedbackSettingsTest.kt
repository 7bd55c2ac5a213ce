package feedback.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.ixrenia.pub.sdk.UxFbTargetPlatform
import transitions.TransitionNode
import transitions.TransitionObserver

class FeedbackSettingsTest {
    @Test
    fun platformIdFollowsTheSettings() {
        val settings = UxFbSettings.default
        assertEquals(1, PlatformResolver(settings).resolvePlatformId())
        settings.targetPlatform = UxFbTargetPlatform.FLUTTER
        assertEquals(3, PlatformResolver(settings).resolvePlatformId())
    }

    @Test
    fun transitionKindPicksTheCallback() {
        val calls = mutableListOf<String>()
        val observer = object : TransitionObserver {
            override fun onTransitionStarted(node: TransitionNode) { calls += "start" }
            override fun onTransitionEnded(node: TransitionNode) { calls += "end" }
            override fun onTransitionCancelled(node: TransitionNode) { calls += "cancel" }
            override fun onTransitionPaused() { calls += "pause" }
            override fun onTransitionResumed() { calls += "resume" }
        }
        val node = object : TransitionNode {}
        for (kind in listOf(11, 12, 13, 14, 15)) ComponentAdapter(kind).dispatch(observer, node, false)
        assertEquals(listOf("start", "end", "cancel", "pause", "resume"), calls)
    }
}
