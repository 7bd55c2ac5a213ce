package app.order.item

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import app.state4.ItemPadding
import app.state4.TextValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class ViewItemHolderTest {

    @Test
    fun descriptionRowGetsItsTextMarginsPaddingAndColourBackground() {
        val context = RuntimeEnvironment.getApplication()
        val view = AppCompatTextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(0, 0)
        }
        val item = DescriptionItem(TextValue("Paid by card")).apply {
            marginTop = 8
            padding = ItemPadding(1, 2, 3, 4)
            background = BackgroundColorItem(R.color.success_800)
        }

        TextViewHolder(view, 0).bind(item)

        assertEquals("Paid by card", view.text.toString())
        assertEquals(8, (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(listOf(1, 2, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        assertEquals(ContextCompat.getColor(context, R.color.success_800), (view.background as ColorDrawable).color)
    }
}
