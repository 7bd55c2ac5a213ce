package ru.zenvenix.gorzdrav

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feedback.IxreNiaController
import app.login.sber.AuthStateHolder
import app.net.AppConfig
import app.network2.ClientConfig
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.ui.splash.StartActivity
import java.io.File

/**
 * Program A's start: runs App (BaseApplication.onCreate) in Robolectric with the backend stand-in,
 * its base URL setting (app.baseUrl) pointed at the loopback server, and fetches through the API
 * client that onCreate built, then launches the launcher StartActivity, lets the main looper run,
 * prints the texts and views on screen and writes target/program-a.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        private var baseUrl = ""

        @BeforeClass @JvmStatic
        fun startBackend() {
            baseUrl = AppBackend.startApi()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = AppBackend.stop()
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

        // The API client's URL is kept once per process (EnvironmentStorage): an earlier class may have set it.
        baseUrl = AppBackend.listenAtAppsUrl()
        val articles = runBlocking { koin.get<ClientConfig>().mobileApi.getArticles(1, 10) }
        assertTrue(articles.isSuccessful)
        println("App ${app.config.appName} ${app.config.versionName}: ${articles.body()?.articles?.size} articles from $baseUrl")
        assertTrue(articles.body()!!.articles!!.isNotEmpty())
        // The version (About, the user agent) is the manifest's.
        assertEquals("1.0", app.config.versionName)

        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The build's fixed cutoff date has passed: the start reports it and goes no further.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("deprecated debug build", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        print(activity.window.decorView, 0)
        print(dialog.window!!.decorView, 0)
        val root = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/program-a.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window written to target/program-a.png")
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
