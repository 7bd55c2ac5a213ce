package com.quarovex.ui.consultation_details

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.views
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.quarovex.tap

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ConsultationDetailFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun tappingAConsultationOnTheHomeScreenOpensItsText() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "How to store medicines at home" in it }

        tap(root, "How to store medicines at home")

        // The consultation screen loads the article by its code: its title and its full text.
        val texts = waitFor(root) { "Подписаться" in it && "How to store medicines at home" in it }
        assertTrue(texts.toString(), "Keep medicines dry, away from light and out of children's reach." in texts)
    }

    @Test
    fun subscribingTakesOnlyAValidEmailAndConfirmsTheSubscription() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Vitamin D in winter" in it }
        tap(root, "Vitamin D in winter")
        waitFor(root) { "Подписаться" in it }
        views(root).first { it.id == R.id.subscribe }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        val email = dialog.findViewById<EditText>(R.id.email)!!
        email.setText("not an address")
        dialog.findViewById<View>(R.id.send)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Введите корректный e-mail", email.error?.toString())

        email.setText("client@example.com")
        dialog.findViewById<View>(R.id.send)!!.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() === dialog && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Вы подписались на консультации", message?.text?.toString())
    }
}
