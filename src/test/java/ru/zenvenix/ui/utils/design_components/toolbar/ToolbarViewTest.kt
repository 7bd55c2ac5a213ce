package ru.zenvenix.ui.utils.design_components.toolbar

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.state4.ResourceText
import app.state4.TextValue
import app.ui.toolbar.ButtonItem
import app.ui.toolbar.ToolbarModel
import functions.Callback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class ToolbarViewTest {
    @Test
    fun setupShowsTitleHidesSubtitleAndRunsTheTrailingButton() {
        val toolbar = ToolbarView(RuntimeEnvironment.getApplication(), null)
        val clicks = mutableListOf<String>()
        toolbar.setup(
            ToolbarModel(
                title = TextValue("Orders"),
                closeAction = { clicks += "close" },
                trailing = ButtonItem(ResourceText(android.R.string.ok), object : Callback {
                    override fun invoke(): Any = clicks.add("button")
                }),
            )
        )
        val title = toolbar.findViewById<TextView>(R.id.tv_title)!!
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Orders", title.text.toString())
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.tv_subTitle)!!.visibility)
        // A ButtonItem shows the trailing button and hides the trailing cross.
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.ic_close)!!.visibility)
        val button = toolbar.findViewById<TextView>(R.id.button)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        toolbar.findViewById<View>(R.id.ic_back)!!.performClick()
        assertEquals(listOf("button", "close"), clicks)
    }
}
