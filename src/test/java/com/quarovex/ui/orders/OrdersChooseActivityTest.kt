package com.quarovex.ui.orders

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.splash.TestGzApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OrdersChooseActivityTest {

    @Test
    fun signedOutListShowsTheLoadError() {
        val activity = Robolectric.buildActivity(OrdersChooseActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val deadline = System.currentTimeMillis() + 10_000
        var error: TextView? = null
        while (error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            error = (0 until list.childCount).map { list.getChildAt(it) }
                .mapNotNull { it.findViewById<TextView>(R.id.title) }.firstOrNull { it.visibility == android.view.View.VISIBLE }
        }

        assertEquals(activity.getString(R.string.label_select_order), activity.findViewById<TextView>(R.id.titleView)!!.text.toString())
        assertEquals("Nobody is signed in", error?.text?.toString())
    }
}
