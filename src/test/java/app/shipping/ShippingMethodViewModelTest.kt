package app.shipping

import app.network2.SuccessResult
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse
import ru.zenvenix.gorzdrav.App

/**
 * The shipping method switch through App's Koin modules against the backend stand-in: choosing a
 * pickup store is sent to the server, and a refresh reads it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShippingMethodViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("app.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            BackendServer.stop()
            System.clearProperty("app.baseUrl")
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aChosenPickupStoreIsKeptByTheServer() = runBlocking {
        val holder = GlobalContext.get().get<ShippingStateHolder>()
        // The holder's own first load runs on IO; wait for it so that it can't land after ours.
        withTimeout(5000) { holder.loading.first { it } }
        val shipping = holder.repository

        val result = shipping.selectPickupPoint("s1")
        assertTrue(result.toString(), result is SuccessResult<*>)

        shipping.refresh()
        val current = holder.state.value
        assertEquals(ShippingMethodResponse.PICKUP, current?.shippingMethod)
        assertEquals("s1", current?.storeId)
    }
}
