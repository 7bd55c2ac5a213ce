package ru.zenvenix.ui.utils.design_components.button

import android.view.View
import app.counter.CounterState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.counter.CounterView

@RunWith(RobolectricTestRunner::class)
class CounterButtonSViewTest {

    private fun view() = CounterButtonSView(RuntimeEnvironment.getApplication())

    @Test
    fun zeroMaxAndZeroCountMakesTheProductUnavailable() {
        val view = view()
        view.bind(CounterState(0, 0, 0, true, null))
        assertFalse(view.findViewById<ButtonView>(R.id.button)!!.isEnabled)
    }

    /** A card that showed a count, bound again to a product that is unavailable (a list's recycled card). */
    @Test
    fun reboundToAnUnavailableProductShowsTheButtonInPlaceOfTheCounter() {
        val view = view()
        view.bind(CounterState(10, 0, 2, true, null))
        view.bind(CounterState(0, 0, 0, true, null))
        assertEquals(View.VISIBLE, view.findViewById<ButtonView>(R.id.button)!!.visibility)
        assertEquals(View.GONE, view.findViewById<CounterView>(R.id.counter)!!.visibility)
    }

    @Test
    fun addingShowsTheCounterInPlaceOfTheButton() {
        val view = view()
        view.bind(CounterState(10, 0, 0, true, null))
        val button = view.findViewById<ButtonView>(R.id.button)!!
        val counter = view.findViewById<CounterView>(R.id.counter)!!
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.GONE, counter.visibility)

        button.performClick()

        assertEquals(View.GONE, button.visibility)
        assertEquals(View.VISIBLE, counter.visibility)
    }
}
