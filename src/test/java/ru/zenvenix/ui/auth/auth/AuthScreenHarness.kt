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
import android.webkit.WebView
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
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.ui.auth.AuthActivity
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
