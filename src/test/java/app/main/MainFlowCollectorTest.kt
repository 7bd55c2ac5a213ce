package app.main

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.checkout3.StoreRepository
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.network2.SuccessResult
import app.ui.holders.CheckoutNavigator
import product.model.ProductDomainModel
import com.quarovex.views
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/**
 * MainActivity's cart flows (MainFlowCollectorLambda cases 0 and 3): the bottom bar's cart badge shows the
 * backend's count, and a cart change the backend refuses with askAboutReplace asks, and Replace swaps the lines.
 */
class MainFlowCollectorTest : AppStartedTest() {

    @Test
    fun bundleOverAProductInTheCartAsksAndReplaces() {
        AppBackend.listenAtAppsUrl()
        val koin = GlobalContext.get()
        val navigator = koin.get<CheckoutNavigator>()
        val spray = ProductShortInfo("p5", "p5", 120.0, false, "Nasal spray", "100005", null)
        assertTrue(runBlocking { navigator.addToCart(AddProductToCart(spray, 1, 1)) })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val badge = waitFor { activity.findViewById<TextView>(R.id.menu_item_badge)?.takeIf { it.text == "1" } }
        assertEquals("1", badge.text)

        // The kit holds the spray: the backend refuses with askAboutReplace and the dialog asks.
        val kit = ProductShortInfo("b1", "b1", 300.0, true, "Cold season kit", "200001", null)
        assertFalse(runBlocking { navigator.addToCart(AddProductToCart(kit, 1, 1)) })
        val dialog = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "Replace the products already in the cart?"
            }
        }
        assertEquals(activity.getString(R.string.replace), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)

        // Replace: the error's products go back to the backend, which swaps the spray for the kit.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val ids = waitFor {
            val cart = (runBlocking { koin.get<StoreRepository>().loadPrimary() } as SuccessResult).data
            cart!!.shippingGroups.flatMap { group -> group.items.map { (it as ProductDomainModel).id } }.takeIf { "b1" in it }
        }
        assertEquals(listOf("b1"), ids)
    }

    @Test
    fun moreThanTheStockShowsTheBackendsMessage() {
        AppBackend.listenAtAppsUrl()
        val navigator = GlobalContext.get().get<CheckoutNavigator>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // askAboutReplace false: no dialog, the backend's message shows in the activity's notification (read at once:
        // its slide-out animation removes it when the looper runs on).
        val ibuprofen = ProductShortInfo("p1", "p1", 89.0, false, "Ibuprofen 200 mg, 20 tablets", "100001", 110.0)
        assertFalse(runBlocking { navigator.addToCart(AddProductToCart(ibuprofen, 99, 99)) })
        val shown = views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(shown.toString(), shown.any { it.startsWith("Only ") && it.endsWith(" available") })
        assertTrue(ShadowDialog.getLatestDialog() !is AlertDialog)
    }
}
