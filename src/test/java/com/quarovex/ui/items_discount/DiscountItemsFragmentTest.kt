package com.quarovex.ui.items_discount

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quarovex.api.GzApiFactory
import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.ui.item_details.ItemDetailsFragment
import com.quarovex.views
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class DiscountItemsFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theHomeScreensDiscountCardListsTheDiscountedProductsWhichGoToTheCartAndOpenTheirDetails() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Скидки" in it }
        tap(root, "Скидки")

        // The screen lists the products with a crossed-out price; a tap on one opens its details.
        val fragment = waitFor { find<DiscountItemsFragment>(activity.supportFragmentManager) }
        val viewModel = ViewModelProvider(fragment)[DiscountItemsViewModel::class.java]
        val names = listOf("Ibuprofen 200 mg, 20 tablets", "Nasal spray Xylometazoline 0.1%, 10 ml", "Vitamin C 1000 mg, 20 effervescent tablets")
        waitFor(fragment.requireView()) { shown -> names.all { it in shown } }
        assertEquals(3, viewModel.products.value.count { it.priceCrossed!! > it.price })
        // A row's counter puts its product in the cart.
        assertEquals(3, views(fragment.requireView()).count { it is TextView && it.isShown && it.text == "Купить в 1 клик" })
        val first = viewModel.products.value.first()
        tap(fragment.requireView(), "В корзину")
        waitFor(fragment.requireView()) { "+" in it && "1" in it }
        val cart = runBlocking { GzApiFactory.create(activity).getCart(null) }
        assertEquals(listOf(first.id to 1), cart.products.map { it.id to it.quantity })
        tap(fragment.requireView(), "Ibuprofen 200 mg, 20 tablets")
        waitFor { find<ItemDetailsFragment>(activity.supportFragmentManager) }
    }
}
