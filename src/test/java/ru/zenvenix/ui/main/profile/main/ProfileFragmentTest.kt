package ru.zenvenix.ui.main.profile.main

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import analytics.ecommerce.ListenerSet
import app.di.appStorageModule
import ru.zenvenix.ui.auth.resetEventDispatcher
import app.feedback.IxreNiaController

import app.di.cartModule
import app.di.checkoutModule
import app.di.coroutineScopesModule
import app.di.favoritesModule
import app.di.storesModule
import app.network2.ProductIdBody
import ru.zenvenix.data.network.response.common.ProductType
import app.favorites.ui.AuthViewModel as FavoritesViewModel
import app.favorites.ui.EmptyStateBlock
import app.favorites.ui.FavoritesLoad
import app.favorites.ui.OnFavorite
import app.favorites.ui.ProductCard
import app.di.profileModule
import app.main.mainModule
import app.net.AppConfig
import app.network.api.MobileApi
import app.network2.ClientConfig
import app.session.UserSessionRepository
import app.sheet.BaseFragment
import app.state4.UiUtils
import app.selnerex.di.selneRexModule
import app.webview.di.webviewModule
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.ui.auth.clearGalvenorPending

/**
 * The profile tab (nav_profile of main_navigation): a guest sees the sign-in title and button, and "About" opens
 * the about graph; a signed-in user sees the name of mobile/v2/user/me.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /** Stands for MainActivity. */
    class Host : BaseFragment() {
        override val rootView: View? get() = null
    }

    private var base = ""

    @After
    fun tearDown() {
        resetEventDispatcher()
        stopKoin()
        BackendServer.stop()
        clearGalvenorPending()
    }

    private fun startApp() {
        base = "http://127.0.0.1:${BackendServer.start(0)}/"
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, base, false, "shop", "", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", ""
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, profileModule, webviewModule,
                cartModule, storesModule, checkoutModule, favoritesModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                single { IxreNiaController(get<UserSessionRepository>(), CoroutineScope(Dispatchers.Unconfined), ListenerSet()) }
                single<MobileApi> {
                    val client = OkHttpClient.Builder().apply { get<ClientConfig>().interceptors.forEach { addInterceptor(it) } }.build()
                    Retrofit.Builder().baseUrl(base).client(client)
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
                }
            })
        }
    }

    private fun openProfileTab(): Pair<NavHostFragment, View> {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation).apply {
            setStartDestination(R.id.nav_profile)
        }
        ShadowLooper.idleMainLooper()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        return host to profile.requireView()
    }

    @Test
    fun guestProfileShowsAndAboutOpens() {
        startApp()
        val (host, view) = openProfileTab()
        // The profile loads off the main thread; the title shows once it has.
        waitFor(view) { view.context.getString(R.string.profile_guest_title) in it }
        assertTrue(view.findViewById<View>(R.id.login_button)!!.isShown)

        // The click guard is one flag for all views; an earlier test's tap may have left it closed.
        UiUtils.enabled = true
        view.findViewById<View>(R.id.lr_about_the_application)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.about_profile_screen, host.navController.currentDestination?.id)
    }

    /** The user signs in with the code the backend sent; the app keeps the access token. */
    private fun signIn() {
        fun post(path: String, json: String) = OkHttpClient().newCall(
            Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        post("mobile/v2/auth/phone/send_confirmation", """{"phone":"79990000001"}""")
        val code = BackendServer.sentCode("79990000001")
        val tokens = JsonParser.parseString(post("mobile/v1/auth/phone/confirm", """{"phone":"79990000001","code":"$code"}"""))
        runBlocking { GlobalContext.get().get<UserSessionRepository>().saveAccessToken(tokens.asJsonObject["access_token"].asString) }
    }

    @Test
    fun signedInUserSeesTheirName() {
        startApp()
        signIn()
        val (_, view) = openProfileTab()
        waitFor(view) { "Anna Ivanova" in it }
        assertTrue(view.findViewById<View>(R.id.iv_arrow_right)!!.isShown)
    }

    /**
     * The favourites screen's view model (favoritesModule) lists the user's favourites; taking the only one off
     * leaves the empty block. (The screen's rows wait for ViewTypeAdapter's favourites mode, kept out in
     * ViewTypeAdapter.2, so the graph does not open the screen yet.)
     */
    @Test
    fun favouritesListAndTakeOffTheUsersFavourites() {
        startApp()
        signIn()
        runBlocking { GlobalContext.get().get<MobileApi>().addFavorites(ProductIdBody("p1", ProductType.PRODUCT)) }
        val favourites = GlobalContext.get().get<FavoritesViewModel>()
        favourites.handleAction(FavoritesLoad)
        val card = waitFor { favourites.viewState?.items?.firstOrNull() as ProductCard? }
        assertEquals("Ibuprofen 200 mg, 20 tablets", card.data.name)

        favourites.handleAction(OnFavorite("p1", false, false, 89.0))
        waitFor { favourites.viewState?.items?.firstOrNull() as? EmptyStateBlock }
    }
}
