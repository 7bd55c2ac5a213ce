package ru.zenvenix.ui.utils.design_components.notification

import alerts.ActionValue
import android.view.View
import android.widget.TextView
import app.notification.NotificationActions
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle
import app.state4.TextValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class NotificationViewTest {
    @Test
    fun setupShowsTextAndActionButtonAndHidesMissingSubtitle() {
        val view = NotificationView(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setup(
            NotificationPresentationModel(
                text = TextValue("Saved"),
                style = NotificationStyle.SUCCESS,
                button = ActionValue(TextValue("Undo")),
                on = NotificationActions(buttonClick = { clicks++ }),
            )
        )
        assertEquals("Saved", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_sub_title)!!.visibility)
        val button = view.findViewById<TextView>(R.id.button)!!
        assertEquals("Undo", button.text.toString())
        button.performClick()
        assertEquals(1, clicks)
    }
}
