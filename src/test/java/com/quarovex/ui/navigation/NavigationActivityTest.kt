package com.quarovex.ui.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.quarovex.ui.splash.TestGzApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class NavigationActivityTest {

    @After
    fun tearDown() {
        BackendServer.stop()
        System.clearProperty("app.gz.baseUrl")
    }

    @Test
    fun firstScreenIsTheHomeScreenAndBuyPutsAProductInTheCart() {
        System.setProperty("app.gz.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val root = activity.window.decorView

        // The main screen's sections come from the backend: the most popular product, the offers, the articles.
        val texts = waitFor(root) { "Ibuprofen 200 mg, 20 tablets" in it && "Популярные товары" in it }
        assertTrue(texts.toString(), "Vitamins for the winter" in texts && "How to store medicines at home" in texts)

        val buy = views(root).filterIsInstance<Button>().first { it.isShown && it.text == "Купить" }
        buy.performClick()
        assertTrue(waitFor(root) { "В корзине: 1" in it }.isNotEmpty())
    }

    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            texts = views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        throw AssertionError("not shown; on screen: $texts")
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
