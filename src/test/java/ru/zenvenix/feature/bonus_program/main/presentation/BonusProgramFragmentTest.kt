package ru.zenvenix.feature.bonus_program.main.presentation

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import analytics.ecommerce.ListenerSet
import app.bonus.bonusProgramModule
import app.core2.EnvironmentStorage
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.di.profileModule
import app.feedback.IxreNiaController
import app.filecache.FileCacheManager
import app.main.mainModule
import app.net.AppConfig
import app.network.api.MobileApi
import app.network2.ClientConfig
import app.promo.model.BonusProgramDomainModel
import app.selnerex.di.selneRexModule
import app.session.UserSessionRepository
import app.sheet.BaseFragment
import app.state4.UiUtils
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quarovex.find
import com.quarovex.tap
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ru.zenvenix.feature.bonus_program.rules.BonusProgramRulesBottomSheet
import ru.zenvenix.ui.auth.resetEventDispatcher

/**
 * The bonus programme screen as the profile opens it (the referral block → BonusProgram effect →
 * bonus_program_graph), loading the programme from mobile/v3/me/loyalty; on the bonus card its rules button
 * opens the rules sheet and its agreement button the agreement PDF.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BonusProgramFragmentTest {
    /** Stands for MainActivity. */
    class Host : BaseFragment() {
        override val rootView: View? get() = null
    }

    @After
    fun tearDown() {
        resetEventDispatcher()
        stopKoin()
        BackendServer.stop()
    }

    /** Starts the app's modules on the backend replacement and signs a user in; returns the profile tab's host. */
    private fun profileTab(): NavHostFragment {
        val base = "http://127.0.0.1:${BackendServer.start(0)}/"
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, base, false, "shop", "", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", ""
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, profileModule, bonusProgramModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                single { IxreNiaController(get<UserSessionRepository>(), CoroutineScope(Dispatchers.Unconfined), ListenerSet()) }
                single<MobileApi> {
                    val client = OkHttpClient.Builder().apply { get<ClientConfig>().interceptors.forEach { addInterceptor(it) } }.build()
                    Retrofit.Builder().baseUrl(base).client(client)
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
                }
            })
        }
        // EnvironmentStorage.PROD_ENVIRONMENT keeps the base URL of the first App-started test in this JVM; the
        // agreement's URL is built on it.
        GlobalContext.get().get<EnvironmentStorage>().mutableState.value = base
        fun post(path: String, json: String) = OkHttpClient().newCall(
            Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        post("mobile/v2/auth/phone/send_confirmation", """{"phone":"79990000002"}""")
        val code = BackendServer.sentCode("79990000002")
        val tokens = JsonParser.parseString(post("mobile/v1/auth/phone/confirm", """{"phone":"79990000002","code":"$code"}"""))
        runBlocking { GlobalContext.get().get<UserSessionRepository>().saveAccessToken(tokens.asJsonObject["access_token"].asString) }

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation).apply {
            setStartDestination(R.id.nav_profile)
        }
        ShadowLooper.idleMainLooper()
        return host
    }

    private fun screen(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment as BonusProgramFragment

    @Test
    fun theProfilesReferralBlockOpensTheProgrammeOnItsReferralCard() {
        val host = profileTab()
        UiUtils.enabled = true
        host.requireView().findViewById<View>(R.id.referral)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bonus_program_screen, host.navController.currentDestination?.id)
        val screen = screen(host)
        assertEquals(PromoTypeResponse.REFERRAL, screen.args.preselectedType)
        waitFor(screen.requireView()) { "Бонусная программа" in it }
        // The view model loaded the user's programme on opening.
        val programme = waitFor { GlobalContext.get().get<FileCacheManager>().state.value as BonusProgramDomainModel? }
        assertEquals(PromoTypeResponse.BONUS_CARD, programme.cards.first().promoType)
    }

    @Test
    fun onTheBonusCardTheAgreementOpensAsPdfAndTheRulesButtonOpensTheRulesSheet() {
        val host = profileTab()
        host.navController.navigate(R.id.action_nav_profile_to_bonus_program_graph)
        ShadowLooper.idleMainLooper()
        val view = screen(host).requireView()
        waitFor(view) { "Правила программы" in it && "Пользовательское соглашение" in it }
        // The agreement is downloaded (mobile/v1/me/loyalty/agreement) and offered to a PDF viewer.
        UiUtils.enabled = true
        tap(view, "Пользовательское соглашение")
        val chooser = waitFor { shadowOf(host.requireActivity()).nextStartedActivity }
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        UiUtils.enabled = true
        tap(view, "Правила программы")
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bonus_program_rules_dialog, host.navController.currentDestination?.id)
        // The sheet lists the programme's rules as collapsible rows.
        val sheet = find(host.childFragmentManager, BonusProgramRulesBottomSheet::class.java)!!
        waitFor(sheet.requireView()) { "How do I collect bonuses?" in it }
    }
}
