package ru.zenvenix.ui.main.profile.main

import app.banner.action.bannersModule
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import analytics.ecommerce.ListenerSet
import app.core2.EnvironmentStorage
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.di.profileModule
import app.feedback.IxreNiaController
import app.main.mainModule
import app.network.api.MobileApi
import app.network2.ClientConfig
import app.network2.ProductIdBody
import app.state4.UiUtils
import app.selnerex.di.selneRexModule
import app.session.UserSessionRepository
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quarovex.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.ui.auth.clearGalvenorPending
import ru.zenvenix.ui.auth.resetEventDispatcher
import ru.zenvenix.gorzdrav.openMainGraph
import ru.zenvenix.gorzdrav.publishTestConfig

/**
 * Starts the backend replacement and the profile tab's Koin modules (with [extra]) over it, as the profile's screen
 * tests need them; returns the base URL. EnvironmentStorage.PROD_ENVIRONMENT keeps the base URL of the first
 * App-started test in this JVM, so it is pointed at this backend too (URLs such as the agreement's are built on it).
 */
internal fun startProfileApp(vararg extra: Module): String {
    val base = "http://127.0.0.1:${BackendServer.start(0)}/"
    publishTestConfig(base)
    startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(listOf(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, bannersModule, profileModule) + extra + module {
            single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
            single { IxreNiaController(get<UserSessionRepository>(), CoroutineScope(Dispatchers.Unconfined), ListenerSet()) }
            single<MobileApi> {
                val client = OkHttpClient.Builder().apply { get<ClientConfig>().interceptors.forEach { addInterceptor(it) } }.build()
                Retrofit.Builder().baseUrl(base).client(client)
                    .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
            }
        })
    }
    GlobalContext.get().get<EnvironmentStorage>().mutableState.value = base
    return base
}

/** Undoes [startProfileApp] and the process-wide state that the screens' tracking leaves. */
internal fun stopProfileApp() {
    resetEventDispatcher()
    stopKoin()
    BackendServer.stop()
    System.clearProperty("app.captchaUrl")
    clearGalvenorPending()
}

/** The token that the backend's captcha page at [url] hands the app (its script's NativeClient.onGetToken call). */
internal fun captchaToken(url: String): String {
    val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
    return Regex("NativeClient\\.onGetToken\\('([^']+)'\\)").find(page)!!.groupValues[1]
}

/** The user passes the captcha and signs in with the code the backend sent; the app keeps the access token. */
internal fun signIn(base: String, phone: String) {
    fun post(path: String, json: String, captcha: String = "") = OkHttpClient().newCall(
        Request.Builder().url(base + path).header("X-Captcha-Token", captcha).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()
    post("mobile/v2/auth/phone/send_confirmation", """{"phone":"$phone"}""", captchaToken(base + "captcha/webview?invisible=true"))
    val code = BackendServer.sentCode(phone)
    val tokens = JsonParser.parseString(post("mobile/v1/auth/phone/confirm", """{"phone":"$phone","code":"$code"}"""))
    runBlocking { GlobalContext.get().get<UserSessionRepository>().saveAccessToken(tokens.asJsonObject["access_token"].asString) }
}

/** main_navigation in a host activity, started on the profile tab. */
internal fun openProfileTabHost(): NavHostFragment = openMainGraph { setStartDestination(R.id.nav_profile) }

/**
 * The signed-in user (shown by [host]'s profile tab) adds [productId] to the favourites and opens Favourites; returns
 * the favourites screen's view once it lists [name].
 */
internal fun openFavourites(host: NavHostFragment, productId: String, name: String): View {
    runBlocking { GlobalContext.get().get<MobileApi>().addFavorites(ProductIdBody(productId, ProductType.PRODUCT)) }
    val screen = openProfileRow(host, R.id.lr_favorites)
    // Until the user's page has loaded, the empty block's offers (specialForYou) may list the product too.
    val empty = screen.context.getString(R.string.favorites_empty_title)
    waitFor(screen) { name in it && empty !in it }
    return screen
}

/** Taps the row [rowId] of [host]'s profile tab once the signed-in user shows there; returns the view of what it opens. */
internal fun openProfileRow(host: NavHostFragment, rowId: Int): View {
    val profile = host.childFragmentManager.primaryNavigationFragment!!.requireView()
    waitFor(profile) { "Anna Ivanova" in it }
    UiUtils.enabled = true
    profile.findViewById<View>(rowId)!!.performClick()
    ShadowLooper.idleMainLooper()
    return host.childFragmentManager.primaryNavigationFragment!!.requireView()
}
