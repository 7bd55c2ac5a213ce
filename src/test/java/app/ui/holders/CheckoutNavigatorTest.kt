package app.ui.holders

import app.checkout3.StoreRepository
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.network2.SuccessResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.zenvenix.gorzdrav.App
import ru.zenvenix.gorzdrav.AppStartedTest

/**
 * The cart through App's Koin modules against the backend stand-in: CheckoutNavigator adds a
 * product, the count follows, and the cart StoreRepository loads (CartMapper) holds it.
 */
class CheckoutNavigatorTest : AppStartedTest() {

    @Test
    fun addingAProductPutsItInTheCart() = runBlocking {
        val koin = GlobalContext.get()
        val navigator = koin.get<CheckoutNavigator>()
        val product = ProductShortInfo("p1", "p1", 89.0, false, "Ibuprofen 200 mg, 20 tablets", "100001", 110.0)

        assertTrue(navigator.addToCart(AddProductToCart(product, 2, 2)))
        assertEquals(2, navigator.count.value)

        val loaded = koin.get<StoreRepository>().loadPrimary()
        assertTrue(loaded.toString(), loaded is SuccessResult && loaded.data != null)
        assertEquals(listOf("p1" to 2), navigator.currentProducts().map { it.id to it.amount })
    }
}
