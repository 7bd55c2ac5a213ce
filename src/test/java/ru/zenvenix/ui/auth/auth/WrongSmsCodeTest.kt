package ru.zenvenix.ui.auth.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/** The SMS code screen: a code other than the one sent is refused with the wrong-code text (the backend's 409). */
@RunWith(RobolectricTestRunner::class)
class WrongSmsCodeTest {

    @After
    fun tearDown() = stopProfileApp()

    @Test
    fun aWrongCodeShowsTheWrongCodeText() {
        val (_, codeScreen) = openCodeScreen("9997654321")

        val wrong = if (BackendServer.sentCode("79997654321") == "0000") "1111" else "0000"
        codeScreen.requireView().findViewById<EditText>(R.id.et_hidden_input)!!.setText(wrong)
        val error = codeScreen.requireView().findViewById<TextView>(R.id.tv_error)!!
        waitFor("the wrong-code text") { error.visibility == View.VISIBLE }
        assertEquals("Неверный код", error.text.toString())
    }
}
