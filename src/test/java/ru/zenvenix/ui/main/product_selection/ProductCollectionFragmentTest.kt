package ru.zenvenix.ui.main.product_selection

import app.state4.UiUtils
import app.ui.holders.CheckoutNavigator
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.views
import com.quarovex.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.koin.core.context.GlobalContext
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/**
 * Program A's product collection screen: the home screen's "Show all" on a product block (its title) opens the
 * collection of that block, which shows the block's products under its title.
 */
class ProductCollectionFragmentTest : AppStartedTest() {

    private fun openPopularCollection(): android.view.View {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.window.decorView
        waitFor(home) { "Popular" in it }
        // The block title's click guard is shared (UiUtils): an earlier test's tap may have left it shut.
        UiUtils.enabled = true
        tap(home, "Popular")
        return waitFor { find<ProductCollectionFragment>(activity.supportFragmentManager)?.view }
    }

    @Test
    fun showAllOpensTheBlocksProducts() {
        val screen = openPopularCollection()
        // The backend's popular block holds its 8 most popular products: the first and the last of them, not the 9th.
        val texts = waitFor(screen) { "Ibuprofen 200 mg, 20 tablets" in it && "Loratadine 10 mg, 10 tablets" in it }
        assertTrue("Popular" in texts)
        assertFalse("Throat lozenges with honey and lemon, 24 pcs" in texts)
    }

    /** A card's cart button adds its product to the backend's cart (the navigator's count is the cart's, as it answers). */
    @Test
    fun cartButtonAddsTheProduct() {
        val screen = openPopularCollection()
        waitFor(screen) { "Ibuprofen 200 mg, 20 tablets" in it }
        // The first card (the most popular product) and its cart button.
        views(screen).first { it.id == R.id.button && it.isShown }.performClick()
        waitFor { GlobalContext.get().get<CheckoutNavigator>().count.value.takeIf { it == 1 } }
    }
}
