package com.quarovex.ui.item_details

import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ItemDetailsFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun aProductOfAnOfferOpensItsDetailsWithItsAnalogs() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Cold season: -15% on nasal sprays" in it }
        tap(root, "Cold season: -15% on nasal sprays")
        waitFor(root) { "Nasal spray Xylometazoline 0.1%, 10 ml" in it }
        tap(root, "Nasal spray Xylometazoline 0.1%, 10 ml")

        // The product's head, its properties (maker, its form under that label), its description, and an analog of its category.
        waitFor(root) {
            "Nizhpharm" in it && "Spray" in it && "Форма выпуска" in it && "Описание" in it && "Аналоги" in it &&
                "Throat lozenges with honey and lemon, 24 pcs" in it && "Нет" in it
        }
    }
}
