package com.quarovex.ui.items_groups

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.quarovex.ui.navigation.NavigationActivity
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
class ItemsGroupsFragmentTest {

    @After
    fun tearDown() {
        BackendServer.stop()
        System.clearProperty("app.gz.baseUrl")
    }

    @Test
    fun theCatalogueCardOpensTheRootGroupsAndAGroupOpensItsSubgroups() {
        System.setProperty("app.gz.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor(root) { "Каталог" in it }
        tap(root, "Каталог")

        // The root groups of the backend's categories, in their order.
        val groups = waitFor(root) { "Medicines" in it }
        assertTrue(groups.toString(), groups.containsAll(listOf("Medicines", "Vitamins", "Hygiene")) && "Pain and fever" !in groups)

        tap(root, "Medicines")
        val subgroups = waitFor(root) { "Pain and fever" in it }
        assertTrue(subgroups.toString(), subgroups.containsAll(listOf("Cold and flu", "Allergy")) && "Vitamins" !in subgroups)
    }

    private fun tap(root: View, text: String) {
        val view = views(root).filterIsInstance<TextView>().first { it.isShown && it.text == text }
        generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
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
