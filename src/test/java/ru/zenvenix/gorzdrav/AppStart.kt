package ru.zenvenix.gorzdrav

import app.feedback.IxreNiaController
import app.login.sber.AuthStateHolder
import app.net.AppConfig
import app.network2.ClientConfig
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Program A's start: runs App (BaseApplication.onCreate) in Robolectric with the backend stand-in,
 * its base URL setting (app.baseUrl) pointed at the loopback server, and fetches through the API
 * client that onCreate built. StartActivity is not launched yet: it waits for MainActivity,
 * AuthActivity and its own view model and Sber classes (see out-of-build.txt).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStart {

    companion object {
        private var baseUrl = ""

        @BeforeClass @JvmStatic
        fun startBackend() {
            baseUrl = "http://127.0.0.1:${BackendServer.start(0)}/"
            System.setProperty("app.baseUrl", baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            BackendServer.stop()
            System.clearProperty("app.baseUrl")
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(baseUrl, AppConfig.current.baseUrl)
        val koin = GlobalContext.get()
        // onCreate ran to its end: the feedback SDK was set up after maps and chat.
        assertTrue(koin.get<IxreNiaController>().initialized)
        // AuthActivity's Sber state resolves from App's modules, with no redirect yet.
        assertEquals(null, koin.get<AuthStateHolder>().state.value)

        val articles = runBlocking { koin.get<ClientConfig>().mobileApi.getArticles(1, 10) }
        assertTrue(articles.isSuccessful)
        println("App ${app.config.appName} ${app.config.versionName}: ${articles.body()?.articles?.size} articles from $baseUrl")
        assertTrue(articles.body()!!.articles!!.isNotEmpty())
    }
}
