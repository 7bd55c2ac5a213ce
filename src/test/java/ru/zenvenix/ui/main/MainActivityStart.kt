package ru.zenvenix.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.App

/**
 * Program A's main screen: runs App with the backend stand-in on loopback (app.baseUrl), launches
 * MainActivity, lets the main looper run, prints the texts and views on screen and writes
 * target/program-a-main.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStart {

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun start() {
        System.setProperty("app.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        print(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/program-a-main.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window written to target/program-a-main.png")

        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertTrue(navView!!.isShown)
        assertTrue(activity.controller.currentDestination?.id == R.id.home_screen)
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
