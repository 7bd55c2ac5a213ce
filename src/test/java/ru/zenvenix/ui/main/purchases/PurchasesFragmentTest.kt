package ru.zenvenix.ui.main.purchases

import app.di.cartModule
import app.di.checkoutModule
import app.di.favoritesModule
import app.di.ordersModule
import app.di.promotionsModule
import app.di.storesModule
import app.network.api.MobileApi
import checkout.delivery.PickupBody
import app.webview.di.webviewModule
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import order.MakeOrderBody
import order.MakeOrderPaymentBody
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R
import ru.zenvenix.data.network.request.ChangeCartProductBody
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse
import ru.zenvenix.ui.main.profile.main.openProfileRow
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * Profile → Purchases (nav_profile's profile_purchases_screen): the screen lists what the user ordered before
 * (mobile/v2/productSelections/previouslyBought, page by page) and offers the special-for-you products.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesFragmentTest {

    @After
    fun tearDown() = stopProfileApp()

    @Test
    fun purchasesRowOpensThePurchasesWithTheOfferedProducts() {
        val base = startProfileApp(webviewModule, cartModule, storesModule, checkoutModule, favoritesModule, promotionsModule, ordersModule)
        signIn(base, "79990000001")
        runBlocking {
            val api = GlobalContext.get().get<MobileApi>()
            api.changeCartProduct(ChangeCartProductBody("p2", "p2-price", 45.5, 1, ProductType.PRODUCT, "Paracetamol 500 mg, 10 tablets"))
            api.setPickup(PickupBody("s1"))
            api.createOrder(MakeOrderBody(MakeOrderPaymentBody(PaymentTypeResponse.ONLINE, null)))
        }
        val host = openProfileTabHost()
        val screen = openProfileRow(host, R.id.lr_purchases)
        assertEquals(R.id.profile_purchases_screen, host.navController.currentDestination?.id)
        waitFor(screen) { "Paracetamol 500 mg, 10 tablets" in it && "Ibuprofen 200 mg, 20 tablets" in it }
    }
}
