package ru.zenvenix.ui.auth.auth

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.config.defaultModules
import app.di.appStorageModule
import app.di.authModule
import app.di.coroutineScopesModule
import app.di.profileModule
import app.main.mainModule
import app.net.AppConfig
import app.network.api.AuthApi
import app.network.api.MobileApi
import app.network2.ClientConfig
import app.session.UserSessionRepository
import auth.codeconfirm.CaptchaTokenBridge
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.ui.auth.AuthActivity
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

    @Test
    fun phoneThenTheSentCodeSignsIn() {
        val port = BackendServer.start(0)
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, "http://127.0.0.1:$port/", false, "shop", "88005553535", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", "captcha-key"
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, defaultModules, mainModule, authModule, profileModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                // The sign-in and profile APIs on the loopback backend instead of the client that App configures.
                single {
                    Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                        .client(OkHttpClient.Builder().apply { get<ClientConfig>().interceptors.forEach { addInterceptor(it) } }.build())
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build()
                }
                single<AuthApi> { get<Retrofit>().create(AuthApi::class.java) }
                single<MobileApi> { get<Retrofit>().create(MobileApi::class.java) }
            })
        }
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_auth) as NavHostFragment
        ShadowLooper.idleMainLooper()
        val phoneScreen = host.childFragmentManager.primaryNavigationFragment as AuthFragment
        phoneScreen.requireView().findViewById<android.widget.EditText>(R.id.et_input)!!.setText("9991234567")
        phoneScreen.requireView().findViewById<View>(R.id.btn_continue)!!.performClick()

        // Sber ID is not available on the backend, so the phone goes on to the code screen.
        waitFor("the code screen") { host.childFragmentManager.primaryNavigationFragment is CodeConfirmFragment }
        val codeScreen = host.childFragmentManager.primaryNavigationFragment as CodeConfirmFragment
        ShadowLooper.idleMainLooper()
        // The captcha page (a web service, not rebuilt) hands its token to the screen's bridge.
        val webView = codeScreen.requireView().findViewById<android.webkit.WebView>(R.id.web_view)
        (shadowOf(webView).getJavascriptInterface("NativeClient") as CaptchaTokenBridge).onGetToken("captcha-token")
        waitFor("the SMS") { BackendServer.sentCode("79991234567") != null }

        codeScreen.requireView().findViewById<android.widget.EditText>(R.id.et_hidden_input)!!
            .setText(BackendServer.sentCode("79991234567"))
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
}
