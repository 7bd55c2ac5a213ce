package com.quarovex.ui.order_cancel

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.quarovex.gorzdrav.R
import com.quarovex.mainScreenWithoutActionBar
import com.quarovex.ui.splash.TestGzApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class CancelOrderFragmentTest {

    @Test
    fun cancelWithoutSignInShowsTheErrorAndOffersTheButtonAgain() {
        val activity = mainScreenWithoutActionBar()
        val fragment = CancelOrderFragment().apply { arguments = bundleOf("order_id" to 5L, "display_order_id" to "A-5") }
        activity.supportFragmentManager.beginTransaction().add(R.id.contentFrame, fragment).commitNow()
        val view = fragment.requireView()
        assertEquals("Причина отмены заказа №A-5", view.findViewById<TextView>(R.id.title)!!.text.toString())

        view.findViewById<View>(R.id.cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(view.findViewById<View>(R.id.cancel)!!.visibility == View.VISIBLE)
        assertTrue(view.findViewById<View>(R.id.progress)!!.visibility == View.GONE)
        val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals("Nobody is signed in", snackbar.text.toString())
    }
}
