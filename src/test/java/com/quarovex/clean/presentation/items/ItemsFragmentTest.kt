package com.quarovex.clean.presentation.items

import backend.BackendServer
import com.quarovex.tap
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ItemsFragmentTest {

    @After
    fun tearDown() {
        BackendServer.stop()
        System.clearProperty("app.gz.baseUrl")
    }

    @Test
    fun aLastGroupOfTheCatalogueOpensItsProducts() {
        System.setProperty("app.gz.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor(root) { "Каталог" in it }
        tap(root, "Каталог")
        waitFor(root) { "Medicines" in it }
        tap(root, "Medicines")
        waitFor(root) { "Pain and fever" in it }
        tap(root, "Pain and fever")

        // The group's products under the root group's name, with the sort bar once they are loaded.
        val shown = waitFor(root) { "Ibuprofen 200 mg, 20 tablets" in it && "По популярности" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("Medicines", "Paracetamol 500 mg, 10 tablets")) && "Vitamin C 1000 mg, 20 effervescent tablets" !in shown)
    }
}
