package ru.zenvenix.gorzdrav

import app.core2.EnvironmentStorage
import app.state4.UiUtils
import backend.BackendServer
import chat.ChatServer
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The backend replacement for the test classes that start App: App reads its URL from the app.baseUrl setting, the code
 * screen its captcha page's from app.captchaUrl (the backend's), and the chat its host from app.chatHost (the chat
 * stand-in).
 */
object AppBackend {
    private var chat: ChatServer? = null

    fun start() {
        val base = "http://127.0.0.1:${BackendServer.start(0)}/"
        System.setProperty("app.baseUrl", base)
        System.setProperty("app.captchaUrl", base + "captcha/")
        System.setProperty("app.chatHost", ChatServer().also { chat = it }.host())
    }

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
