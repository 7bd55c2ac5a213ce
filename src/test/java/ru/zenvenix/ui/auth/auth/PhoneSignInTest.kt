package ru.zenvenix.ui.auth.auth

import android.view.View
import app.network.api.MobileApi
import app.state4.UiUtils
import app.webview.di.webviewModule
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
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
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

    /** [openCodeScreen] and the SMS code typed in. */
    private fun signInWithCode(digits: String) = openCodeScreen(digits).also { (_, codeScreen) ->
        codeScreen.requireView().findViewById<android.widget.EditText>(R.id.et_hidden_input)!!
            .setText(BackendServer.sentCode("7$digits"))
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
