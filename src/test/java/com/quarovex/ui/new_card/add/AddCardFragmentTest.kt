package com.quarovex.ui.new_card.add

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import com.quarovex.gorzdrav.R
import com.quarovex.mainScreenWithoutActionBar
import com.quarovex.ui.splash.TestGzApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class AddCardFragmentTest {

    @Test
    fun confirmWithoutNumberAsksForTheCardNumber() {
        val activity = mainScreenWithoutActionBar()
        val fragment = AddCardFragment().apply { arguments = bundleOf("clientId" to 7L) }
        activity.supportFragmentManager.beginTransaction().add(R.id.contentFrame, fragment).commitNow()
        val view = fragment.requireView()

        view.findViewById<View>(R.id.confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Введите номер карты", view.findViewById<TextInputLayout>(R.id.cardNumberInput)!!.error.toString())
    }
}
