package com.quarovex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.SplashActivity
import com.quarovex.ui.splash.city_choose.ChooseCityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Program B's start: runs GorzdravApplication and its launcher SplashActivity, lets the main
 * looper run and goes on as the splash does on a first open: no city is stored, so it asks for
 * the location permission; the launcher answers as a user who refuses, and the splash opens the
 * city choice; the launcher picks the first city and confirms, and the city choice opens
 * NavigationActivity. Each screen's texts are printed, then NavigationActivity's first screen
 * (views and texts), written to target/program-b.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GorzdravApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GorzdravStart {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun start() {
        startBackend()
        val app = RuntimeEnvironment.getApplication() as GorzdravApplication
        // The application set up its push SDK and its injectors in onCreate.
        assertEquals("2.36", app.wingsPushSDK.serverData.appVersion)
        assertTrue(app.androidInjector() != null)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        printTexts(splash)
        refusePermission(splash)

        val chooseCity = Robolectric.buildActivity(ChooseCityActivity::class.java, startedNext(splash, ChooseCityActivity::class.java)).setup().get()
        waitFor(chooseCity.window.decorView) { it.size > 1 }
        printTexts(chooseCity)
        val city = chooseFirstCity(chooseCity)

        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, startedNext(chooseCity, NavigationActivity::class.java)).setup().get()
        val root = navigation.window.decorView
        // The home screen's sections come from the backend.
        waitFor(root) { "Популярные товары" in it }
        println("== ${navigation.javaClass.simpleName} (city ${city})")
        print(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/program-b.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window written to target/program-b.png")
    }

    private fun printTexts(activity: Activity) =
        println("== ${activity.javaClass.simpleName}: " + views(activity.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text })

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
