package ru.zenvenix.ui.utils.design_components.header

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.state4.TextValue
import header.ButtonModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class HeaderViewTest {
    @Test
    fun setupShowsTheTitleAndTheButtonOnlyWhenVisible() {
        val view = HeaderView(RuntimeEnvironment.getApplication())
        val button = view.findViewById<TextView>(R.id.button)!!
        var clicks = 0
        view.setup(ButtonModel(TextValue("Cart"), TextValue("Clear"), headerAction = { clicks++ }))
        assertEquals("Cart", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(1, clicks)

        view.setup(ButtonModel(TextValue("Cart")))
        assertEquals(View.GONE, button.visibility)
    }
}
