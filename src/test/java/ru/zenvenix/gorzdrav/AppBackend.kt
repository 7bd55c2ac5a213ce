package ru.zenvenix.gorzdrav

import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.core2.EnvironmentStorage
import app.net.AppConfig
import app.network.api.MobileApi
import app.sheet.BaseFragment
import app.state4.UiUtils
import backend.BackendServer
import chat.ChatServer
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.restoreGalvenorUrl
import cloud.galvenor.mobile_sdk.startGalvenorRecorder
import com.google.gson.Gson
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R

/**
 * The backend replacement for the test classes that start App: App reads its URL from the app.baseUrl setting, the code
 * screen its captcha page's from app.captchaUrl (the backend's), and the chat its host from app.chatHost (the chat
 * stand-in).
 */
object AppBackend {
    private var chat: ChatServer? = null

    fun start() {
        val base = startApi()
        System.setProperty("app.captchaUrl", base + "captcha/")
        System.setProperty("app.chatHost", ChatServer().also { chat = it }.host())
    }

    /** Starts the backend replacement alone, with app.baseUrl at it (no captcha or chat setting); returns that URL. */
    fun startApi(): String = "http://127.0.0.1:${BackendServer.start(0)}/".also { System.setProperty("app.baseUrl", it) }

    fun stop() {
        BackendServer.stop()
        chat?.close()
        for (setting in listOf("app.baseUrl", "app.captchaUrl", "app.chatHost")) System.clearProperty(setting)
    }

    /**
     * The API's URL is kept once per process (EnvironmentStorage.PROD_ENVIRONMENT), maybe from an earlier class of the
     * sandbox: the backend listens there; returns that URL.
     */
    fun listenAtAppsUrl(): String = EnvironmentStorage.PROD_ENVIRONMENT.baseUrl.also { BackendServer.start(URL(it).port) }

    /**
     * Runs [block] with a Galvenor recorder that takes each request into the queue it is handed. App set the SDK up
     * before the recorder listened: it is set up again towards the recorder, and galvenor.url goes back afterwards.
     */
    fun withGalvenorRecorder(block: (LinkedBlockingQueue<String>) -> Unit) {
        val received = LinkedBlockingQueue<String>()
        val recorder = startGalvenorRecorder(received)
        try {
            val app = RuntimeEnvironment.getApplication()
            Galvenor.init(app, GalvenorConfiguration.Builder(app, "api.galvenor.ru", "e").build(), emptyList())
            block(received)
        } finally {
            restoreGalvenorUrl()
            recorder.stop(0)
        }
    }
}

/**
 * The base of the test classes that start App over [AppBackend]: a Robolectric sandbox of their own (graphics mode is
 * part of its key), so App's SDK singletons (Galvenor, SID, EventDispatcher's Koin lookups) stay out of the other test
 * classes; the backend runs for the class, and Koin stops after each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppStartedTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppBackend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = AppBackend.stop()
    }

    /** Also opens the tap throttle: its reset, posted on the main looper, is dropped when Robolectric resets the looper. */
    @After
    fun tearDown() {
        stopKoin()
        UiUtils.enabled = true
    }
}

/** Publishes the app's config as BaseApplication.onCreate does, with the API at [baseUrl]. */
fun publishTestConfig(baseUrl: String) {
    AppConfig.current = AppConfig(
        "Shop", "Shop", "1.2.3", 123, true, baseUrl, false, "shop", "", "", "", "", "", "ux",
        "metrica-new", "metrica-old", "", "", ""
    )
}

/**
 * For the screen tests that do not start App: starts the backend replacement, publishes the config for it and starts
 * Koin with [screenModules], the main scope unconfined and the API on the backend instead of the client that App
 * configures.
 */
fun startKoinOverBackend(vararg screenModules: Module) {
    val base = "http://127.0.0.1:${BackendServer.start(0)}/"
    publishTestConfig(base)
    startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(screenModules.toList() + module {
            single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
            single<MobileApi> {
                Retrofit.Builder().baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
            }
        })
    }
}

/** Stands for MainActivity (its home tab, the graph's start, is not in the build): the program's base activity. */
class MainHost : BaseFragment() {
    override val rootView: View? get() = null
}

/** main_navigation in a [MainHost], its start destinations set by [start]. */
fun openMainGraph(start: NavGraph.() -> Unit): NavHostFragment {
    val activity = Robolectric.buildActivity(MainHost::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
        .setPrimaryNavigationFragment(host).commitNow()
    host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation).apply(start)
    ShadowLooper.idleMainLooper()
    return host
}
