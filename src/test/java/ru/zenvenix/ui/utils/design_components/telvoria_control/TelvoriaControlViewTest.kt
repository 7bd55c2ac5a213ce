package ru.zenvenix.ui.utils.design_components.telvoria_control

import app.state4.ResourceText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenvenix.R
import telvoria.ButtonModel
import telvoria.TelvoriaControlModel

@RunWith(RobolectricTestRunner::class)
class TelvoriaControlViewTest {

    @Test
    fun tappingTheRightSegmentRecordsItAndRunsItsAction() {
        val taps = mutableListOf<String>()
        val model = TelvoriaControlModel(
            ButtonModel(ResourceText(R.string.catalog_add_to_cart), null, null) { taps += "left" },
            ButtonModel(ResourceText(R.string.cart_product_unavailable), null, null) { taps += "right" },
            true
        )
        val view = TelvoriaControlView(RuntimeEnvironment.getApplication())
        view.bind(model)
        val left = view.findViewById<android.view.View>(R.id.tv_indicator_left)!!
        val right = view.findViewById<android.view.View>(R.id.tv_indicator_right)!!
        assertTrue(left.isSelected)
        assertFalse(right.isSelected)

        right.performClick()

        assertEquals(listOf("right"), taps)
        assertFalse(model.isLeftSelected)
        view.setSelectedOne(model.isLeftSelected)
        assertTrue(right.isSelected)
        assertFalse(left.isSelected)
    }
}
