package app.ui.holders

import app.checkout3.StoreRepository
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.network2.SuccessResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.zenvenix.gorzdrav.App
import ru.zenvenix.gorzdrav.AppBackend

/**
 * The cart through App's Koin modules against the backend stand-in: CheckoutNavigator adds a
 * product, the count follows, and the cart StoreRepository loads (CartMapper) holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
// A sandbox of its own (graphics mode is part of its key): App's SDK singletons (Galvenor, SID,
// EventDispatcher's Koin lookups) stay out of the other test classes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutNavigatorTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppBackend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = AppBackend.stop()
    }

    @After
    fun tearDown() = stopKoin()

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
