package ru.zenvenix.ui.utils.design_components.counter

import android.widget.TextView
import app.counter.CounterState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class CounterViewTest {

    @Test
    fun buttonsFollowTheBoundsAndAClickReportsTheNewValue() {
        val view = CounterView(RuntimeEnvironment.getApplication(), null)
        val changes = mutableListOf<Int>()
        view.onChange = { changes.add(it) }
        val plus = view.findViewById<android.view.View>(R.id.ic_plus)!!
        val minus = view.findViewById<android.view.View>(R.id.ic_minus)!!

        view.bind(CounterState(maxValue = 2, minValue = 1, currentValue = 1, viewEnabled = true, accumulateClickListener = null))
        assertFalse(minus.isEnabled)
        assertTrue(plus.isEnabled)

        plus.performClick()
        assertEquals("2", view.findViewById<TextView>(R.id.tv_counter)!!.text.toString())
        assertEquals(listOf(1, 2), changes)
        // At the maximum plus is off and minus is on.
        assertFalse(plus.isEnabled)
        assertTrue(minus.isEnabled)

        // A disabled state turns both buttons off whatever the value.
        view.bind(CounterState(5, 0, 2, false, null))
        assertFalse(plus.isEnabled)
        assertFalse(minus.isEnabled)
    }
}
