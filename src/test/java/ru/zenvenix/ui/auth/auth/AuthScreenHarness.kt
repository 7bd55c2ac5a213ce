package ru.zenvenix.ui.auth.auth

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
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import auth.codeconfirm.CaptchaTokenBridge
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.ui.main.profile.main.captchaToken
import backend.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment
import sid.sdk.init.SID

/**
 * The backend replacement, the sign-in and profile modules over it and the sign-in SDK (as App initialises it);
 * AuthActivity started on its phone screen. Undo with stopProfileApp().
 */
internal fun startAuthScreen(): ActivityController<AuthActivity> {
    val port = BackendServer.start(0)
    // The code screen's captcha page: the backend's (stopProfileApp clears the setting).
    System.setProperty("app.captchaUrl", "http://127.0.0.1:$port/captcha/")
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
    SID.Initializer.initialize(RuntimeEnvironment.getApplication())
    val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
    ShadowLooper.idleMainLooper()
    return controller
}

/** Runs the main looper until [condition] holds; fails after 10 s, naming [what]. */
internal fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/**
 * AuthActivity ([startAuthScreen]) taken to its SMS code: [digits] typed on the phone screen, the Sber ID tab and back,
 * the phone sheet confirmed, the captcha's token handed over and the code sent; returns the activity and the code screen.
 */
internal fun openCodeScreen(digits: String): Pair<ActivityController<AuthActivity>, CodeConfirmFragment> {
    val controller = startAuthScreen()
    val host = controller.navHost
    val phoneScreen = host.childFragmentManager.primaryNavigationFragment as AuthFragment
    phoneScreen.requireView().findViewById<EditText>(R.id.et_input)!!.setText(digits)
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
    passCaptcha(codeScreen.requireView().findViewById<WebView>(R.id.web_view)!!)
    waitFor("the SMS") { BackendServer.sentCode("7$digits") != null }
    return controller to codeScreen
}

/**
 * The captcha page in [webView] as a browser runs it (Robolectric's WebView runs no script): the page that the code
 * screen loaded, invisible, hands its token to the NativeClient bridge once loaded.
 */
internal fun passCaptcha(webView: WebView) {
    val page = shadowOf(webView)
    (page.getJavascriptInterface("NativeClient") as CaptchaTokenBridge).onGetToken(captchaToken(page.lastLoadedUrl))
}

/** The auth graph's host in AuthActivity. */
internal val ActivityController<AuthActivity>.navHost: NavHostFragment
    get() = get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_auth) as NavHostFragment
