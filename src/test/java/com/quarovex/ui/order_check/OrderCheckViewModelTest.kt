package com.quarovex.ui.order_check

import android.content.Context
import com.quarovex.api.GzApiFactory
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import delivery.DeliveryAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OrderCheckViewModelTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theCartsOrderCheckIsConfirmedAsADeliveryPaidUponReceipt() {
        startBackend()
        val app = RuntimeEnvironment.getApplication() as TestGzApplication
        app.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE).edit().putString("auth_token", "t1").commit()
        // Two Ibuprofen 200 mg (89.0) and one Paracetamol 500 mg (45.5) in this device's cart.
        runBlocking {
            val api = GzApiFactory.create(app)
            api.setCartQuantity("Bearer t1", mapOf("id" to 100001L, "quantity" to 2L))
            api.setCartQuantity("Bearer t1", mapOf("id" to 100002L, "quantity" to 1L))
        }
        val viewModel = app.component.viewModelFactory.create(OrderCheckViewModel::class.java)

        // Pickup comes first and is chosen at once; delivery's total leaves out the courier's slot, whose cost the screen adds.
        val check = waitFor { viewModel.orderCheck.value.data }
        assertEquals(listOf("pickup", "delivery"), check.deliveryTypes.map { it.key })
        assertEquals("pickup", viewModel.deliveryType.value?.key)
        assertEquals(listOf(223.5, 223.5), check.deliveryTypes.map { it.totalAmount })

        viewModel.selectDeliveryType(check.deliveryTypes[1])
        viewModel.setAddress(DeliveryAddress(city = "Москва", street = "Тверская", house = "7", flat = "12"))
        // The city's courier dates load with their slots; the first slot is chosen.
        viewModel.selectCity("Москва")
        val dates = waitFor { viewModel.deliveryDates.value.data?.takeIf { it.isNotEmpty() } }
        assertEquals("${LocalDate.now().plusDays(1)}", dates.first().deliveryDate)
        viewModel.setDeliveryTime(dates.first().deliveryTimes.first())
        viewModel.confirmOrder(
            OrderCheckViewModel.ConfirmParams(
                "u1", "Ivan", "+79000000001", "ivan@example.com", "delivery", "offline",
                null, viewModel.deliveryDate.value, viewModel.deliveryTime.value?.code, "", false
            )
        )
        val confirm = waitFor { viewModel.orderConfirm.value.data }
        assertEquals("delivery", confirm.deliveryTypeKey)
        assertEquals("A-000001", confirm.orders.single().displayNumber)
        assertEquals("Москва, Тверская, 7, 12", confirm.delivery?.address)
        // The courier's slot chosen (its code from gz/v1/order/delivery-dates) is the order's arrival date and time.
        assertEquals("${LocalDate.now().plusDays(1)} 10:00-14:00", confirm.delivery?.deliveryTime)
        // No payment status: OrderCheckActivity shows the success screen as paid upon receipt.
        assertNull(confirm.paymentType?.status)
    }
}
