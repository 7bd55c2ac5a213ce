package ru.zenvenix.ui.auth.auth

import android.view.View
import app.network.api.MobileApi
import app.state4.UiUtils
import app.webview.di.webviewModule
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import app.session.UserSessionRepository
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * Program A's phone sign-in in AuthActivity: phone, the code the backend sent, and the session is stored; the backend
 * knows no profile for the new phone, so the profile form (NEW) follows and its name reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {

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

    /** Phone, the Sber ID tab and back, the phone sheet, the captcha's token and the SMS code typed in. */
    private fun signInWithCode(digits: String): Pair<org.robolectric.android.controller.ActivityController<ru.zenvenix.ui.auth.AuthActivity>, CodeConfirmFragment> {
        val controller = startAuthScreen()
        val host = controller.navHost
        val phoneScreen = host.childFragmentManager.primaryNavigationFragment as AuthFragment
        phoneScreen.requireView().findViewById<android.widget.EditText>(R.id.et_input)!!.setText(digits)
        phoneScreen.requireView().findViewById<View>(R.id.btn_continue)!!.performClick()

        // Sber ID with the phone opens first (a custom tab); back from it, the user confirms the phone for the code.
        waitFor("the Sber ID tab") { SberAuthUriBuilder.status == SberAuthState.IN_PROGRESS_CUSTOM_TAB }
        controller.pause().resume()
        waitFor("the phone sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor("the code screen") { host.childFragmentManager.primaryNavigationFragment is CodeConfirmFragment }
        val codeScreen = host.childFragmentManager.primaryNavigationFragment as CodeConfirmFragment
        ShadowLooper.idleMainLooper()
        // The captcha page (the backend's stand-in) hands the screen's bridge its token once loaded.
        passCaptcha(codeScreen.requireView().findViewById<android.webkit.WebView>(R.id.web_view)!!)
        waitFor("the SMS") { BackendServer.sentCode("7$digits") != null }

        codeScreen.requireView().findViewById<android.widget.EditText>(R.id.et_hidden_input)!!
            .setText(BackendServer.sentCode("7$digits"))
        return controller to codeScreen
    }

    @Test
    fun phoneThenTheSentCodeSignsIn() {
        val (controller, codeScreen) = signInWithCode("9991234567")
        val host = controller.navHost
        val session = GlobalContext.get().get<UserSessionRepository>()
        waitFor("the stored session") { runBlocking { session.getAccessToken() } != null }
        waitFor("the profile form") { host.childFragmentManager.primaryNavigationFragment is ProfileInfoFragment }
        assertNotNull(runBlocking { session.getRefreshToken() })
        assertTrue(codeScreen.viewModel.currentState.error == null)
        assertEquals("+7 (999) 123-45-67", codeScreen.viewModel.phone)

        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor("the form's profile") { form.findViewById<android.widget.EditText>(R.id.et_phone)!!.text.isNotEmpty() }
        assertTrue(form.findViewById<View>(R.id.profile_info_title)!!.isShown)
        form.findViewById<android.widget.EditText>(R.id.et_name)!!.setText("Ivan")
        form.findViewById<View>(R.id.btn_save)!!.performClick()
        val api = GlobalContext.get().get<MobileApi>()
        waitFor("the saved name") { runBlocking { api.getProfile().body()?.firstName } == "Ivan" }
    }

    /** A known user's right code closes the sign-in screen. */
    @Test
    fun knownUsersCodeClosesTheScreen() {
        val (controller, _) = signInWithCode("9990000001")
        waitFor("the screen to close") { controller.get().isFinishing }
    }

    /** The user agreement link opens its page over the phone screen (webview_navigation). */
    @Test
    fun userAgreementLinkOpensThePage() {
        val controller = startAuthScreen()
        loadKoinModules(webviewModule)
        val host = controller.navHost
        val phoneScreen = host.childFragmentManager.primaryNavigationFragment as AuthFragment
        UiUtils.enabled = true
        phoneScreen.requireView().findViewById<View>(R.id.tv_user_policy)!!.performClick()
        assertEquals(R.id.webview_screen, host.navController.currentDestination?.id)
        ShadowLooper.idleMainLooper()
        val webView = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<android.webkit.WebView>(R.id.web_view)!!
        waitFor("its URL") { shadowOf(webView).lastLoadedUrl == "https://pharmacy.example/medias/user_gremment_android.html" }
    }
}
