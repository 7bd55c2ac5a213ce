package ru.zenvenix.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.App
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.home.HomeFragment

/**
 * Program A's main screen: runs App with the backend stand-in on loopback (app.baseUrl), launches
 * MainActivity, lets the main looper run, prints the texts and views on screen, writes
 * target/program-a-main.png and checks that the navigation's start, the home screen, shows with
 * the backend's main screen blocks.
 */
class MainActivityStart : AppStartedTest() {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home screen's loader answers from the backend on OkHttp's thread: wait for its blocks.
        val content = activity.findViewById<RecyclerView>(R.id.rv_home_content)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (content.childCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val root = activity.window.decorView
        print(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/program-a-main.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window written to target/program-a-main.png")

        assertTrue(activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.isShown)
        assertEquals(R.id.home_screen, activity.controller.currentDestination?.id)
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // The home screen's toolbar search field and its content list are on screen.
        assertTrue(home.requireView().findViewById<View>(R.id.editText_search)!!.isShown)
        assertTrue(home.requireView().findViewById<RecyclerView>(R.id.rv_home_content)!!.isShown)
        // The backend's main screen: its promotions banner block (bannersType BEST) and its popular
        // products collection.
        assertTrue(texts(content).containsAll(listOf("Promotions", "Popular", "Ibuprofen 200 mg, 20 tablets")))
        // The banners show the pictures the backend serves.
        com.quarovex.waitFor { content.findViewById<android.widget.ImageView>(R.id.iv_promotion_banner)!!.drawable }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
