package ru.zenvenix.ui.main.product_selection

import com.quarovex.find
import com.quarovex.tap
import com.quarovex.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/**
 * Program A's product collection screen: the home screen's "Show all" on a product block (its title) opens the
 * collection of that block, which shows the block's products under its title.
 */
class ProductCollectionFragmentTest : AppStartedTest() {

    @Test
    fun showAllOpensTheBlocksProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.window.decorView
        waitFor(home) { "Popular" in it }
        tap(home, "Popular")

        val screen = waitFor { find<ProductCollectionFragment>(activity.supportFragmentManager)?.view }
        // The backend's popular block holds its 8 most popular products: the first and the last of them, not the 9th.
        val texts = waitFor(screen) { "Ibuprofen 200 mg, 20 tablets" in it && "Loratadine 10 mg, 10 tablets" in it }
        assertTrue("Popular" in texts)
        assertFalse("Throat lozenges with honey and lemon, 24 pcs" in texts)
    }
}
