package app.selnerex

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class SelneRexAlertAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val items = arrayListOf("08:00", "12:00", "18:00")

    private fun marked(adapter: SelneRexAlertAdapter): List<Int> {
        val parent = FrameLayout(context)
        return (0 until adapter.count).filter { i ->
            val row = adapter.getView(i, null, parent)
            assertEquals(items[i], row.findViewById<TextView>(R.id.text)!!.text.toString())
            row.findViewById<View>(R.id.icon)!!.visibility == View.VISIBLE
        }
    }

    @Test
    fun kindZeroCountsTheSelectionFromOneAndOtherKindsFromZero() {
        assertEquals(listOf(1), marked(SelneRexAlertAdapter(context, items, 2, 0)))
        assertEquals(listOf(2), marked(SelneRexAlertAdapter(context, items, 2, 1)))
        assertEquals(emptyList<Int>(), marked(SelneRexAlertAdapter(context, items, 0, 0)))
    }
}
