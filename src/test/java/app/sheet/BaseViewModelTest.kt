package app.sheet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private class Shown : ViewState()
    private class Toast : ViewEffect()
    private class Tap : ViewAction()

    private fun startedOwner(): LifecycleOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun stateIsKeptAndRepublishedButAnEffectReachesTheViewOnlyOnce() {
        val model = BaseViewModel<Shown, Tap, Toast>(RuntimeEnvironment.getApplication())
        val state = Shown()
        model.setViewState(state)
        assertSame(state, model.viewState)

        val effects = mutableListOf<Any?>()
        model.effectChannel.observe(startedOwner()) { effects.add(it) }
        model.postEffect(Toast())
        assertEquals(1, effects.size)

        // A new view observing again gets the current state, not the old effect.
        val states = mutableListOf<Any?>()
        val again = mutableListOf<Any?>()
        val owner = startedOwner()
        model.viewStateLiveData.observe(owner) { states.add(it) }
        model.effectChannel.observe(owner) { again.add(it) }
        assertEquals(listOf<Any?>(state), states)
        assertEquals(0, again.size)
    }
}
