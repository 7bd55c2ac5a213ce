package ru.zenvenix.gorzdrav

import app.core2.EnvironmentStorage
import backend.BackendServer
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The backend replacement for the test classes that start App: App reads its URL from the app.baseUrl setting. */
object AppBackend {
    fun start() {
        System.setProperty("app.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
    }

    fun stop() {
        BackendServer.stop()
        System.clearProperty("app.baseUrl")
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

    @After
    fun tearDown() = stopKoin()
}
