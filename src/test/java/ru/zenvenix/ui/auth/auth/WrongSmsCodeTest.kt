package ru.zenvenix.ui.auth.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/** The SMS code screen: a code other than the one sent is refused with the wrong-code text (the backend's 409). */
@RunWith(RobolectricTestRunner::class)
class WrongSmsCodeTest {

    @After
    fun tearDown() = stopProfileApp()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aWrongCodeShowsTheWrongCodeText() {
        val controller = startAuthScreen()
        val host = controller.navHost
        val phoneScreen = host.childFragmentManager.primaryNavigationFragment as AuthFragment
        phoneScreen.requireView().findViewById<EditText>(R.id.et_input)!!.setText("9997654321")
        phoneScreen.requireView().findViewById<View>(R.id.btn_continue)!!.performClick()
        waitFor("the Sber ID tab") { SberAuthUriBuilder.status == SberAuthState.IN_PROGRESS_CUSTOM_TAB }
        controller.pause().resume()
        waitFor("the phone sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor("the code screen") { host.childFragmentManager.primaryNavigationFragment is CodeConfirmFragment }
        val codeScreen = host.childFragmentManager.primaryNavigationFragment as CodeConfirmFragment
        ShadowLooper.idleMainLooper()
        val webView = codeScreen.requireView().findViewById<android.webkit.WebView>(R.id.web_view)
        passCaptcha(webView!!)
        waitFor("the SMS") { BackendServer.sentCode("79997654321") != null }

        val wrong = if (BackendServer.sentCode("79997654321") == "0000") "1111" else "0000"
        codeScreen.requireView().findViewById<EditText>(R.id.et_hidden_input)!!.setText(wrong)
        val error = codeScreen.requireView().findViewById<TextView>(R.id.tv_error)!!
        waitFor("the wrong-code text") { error.visibility == View.VISIBLE }
        assertEquals("Неверный код", error.text.toString())
    }
}
