package app.checkout3

import app.network.api.MobileApi
import app.network.mappers.CheckoutMapper
import app.network2.ErrorResult
import backend.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import order.MakeOrderBody
import order.MakeOrderPaymentBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

@RunWith(RobolectricTestRunner::class)
class OrderRepositoryTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun anOrderFromAnEmptyCartComesBackAsTheServersError() = runBlocking {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${BackendServer.start(0)}/")
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(MobileApi::class.java)
        val result = OrderRepository(api, CheckoutMapper(null))
            .submitOrder(MakeOrderBody(MakeOrderPaymentBody(PaymentTypeResponse.ONLINE, null)))
        assertTrue(result.toString(), result is ErrorResult)
        assertEquals(400, (result as ErrorResult).code)
    }
}
