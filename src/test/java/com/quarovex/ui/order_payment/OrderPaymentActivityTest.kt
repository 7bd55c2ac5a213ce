package com.quarovex.ui.order_payment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.quarovex.api.GzApiFactory
import com.quarovex.gorzdrav.R
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.order_check.OrderCheckActivity
import com.quarovex.ui.order_check.OrderCheckViewModel
import com.quarovex.ui.order_success.OrderSuccessActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OrderPaymentActivityTest {

    @After
    fun tearDown() = stopBackend()

    private fun launch(): OrderPaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderPaymentActivity::class.java)
            .putExtra("extra_order_id", 7L)
            .putExtra("extra_form_url", "http://127.0.0.1:9/pay/7")
        return Robolectric.buildActivity(OrderPaymentActivity::class.java, intent).setup().get()
    }

    private fun open(activity: OrderPaymentActivity, url: String): Boolean {
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun paidConfirmationPageFinishesWithTheOrder() {
        val activity = launch()
        assertEquals("http://127.0.0.1:9/pay/7", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        assertTrue(open(activity, "https://shop.test/checkout/orderConfirmation/?ordercode=7&paysuccess=true"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(7L, shadowOf(activity).resultIntent.getLongExtra("result_order_id", 0L))
    }

    @Test
    fun backBeforePaymentCancels() {
        val activity = launch()
        // A success redirect without an order id does not count as paid.
        open(activity, "https://shop.test/checkout/payments/v2/success?orderId=")
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun anOrderPaidOnlineOpensItsPaymentPageAndLeftUnpaidEndsAwaitingPayment() {
        val port = startBackend()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE).edit().putString("auth_token", "t1").commit()
        val api = GzApiFactory.create(app)
        val store = runBlocking {
            api.setCartQuantity("Bearer t1", mapOf("id" to 100001L, "quantity" to 1L))
            api.getStoresForOrder("Bearer t1", null, null, false, false, false).first.first()
        }

        // The order check offers online payment; with the store chosen and the recipient typed in, it is paid.
        val orderCheck = Robolectric.buildActivity(OrderCheckActivity::class.java).setup().get()
        val root = orderCheck.window.decorView
        waitFor(root) { "Онлайн" in it }
        ViewModelProvider(orderCheck)[OrderCheckViewModel::class.java].selectStore(store)
        tap(root, "Онлайн")
        root.findViewById<EditText>(R.id.name)!!.setText("Ivan")
        root.findViewById<EditText>(R.id.phone)!!.setText("+79000000001")
        waitFor(root) { "Оплатить" in it }
        tap(root, "Оплатить")

        // The placed order's payment page opens; the stand-in's page leaves it unpaid, as the order's details say.
        val paymentIntent = waitFor {
            shadowOf(orderCheck).nextStartedActivity?.takeIf { it.component?.className == OrderPaymentActivity::class.java.name }
        }
        val page = "http://127.0.0.1:$port/payment/1"
        val payment = Robolectric.buildActivity(OrderPaymentActivity::class.java, paymentIntent).setup().get()
        assertEquals(page, shadowOf(payment.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val status = runBlocking { api.getOrder("Bearer t1", "A-000001") }.payType!!.status!!
        assertFalse(status.isPaid)
        assertEquals(page, status.paymentUrl)

        // Back from the unpaid page: the order check says so, then shows the order as awaiting payment.
        payment.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).resultCode)
        shadowOf(orderCheck).receiveResult(paymentIntent, Activity.RESULT_CANCELED, shadowOf(payment).resultIntent)
        val alert = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(orderCheck.getString(R.string.error_payment_order), alert.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val successIntent = waitFor {
            shadowOf(orderCheck).nextStartedActivity?.takeIf { it.component?.className == OrderSuccessActivity::class.java.name }
        }
        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java, successIntent).setup().get()
        waitFor(success.window.decorView) { texts -> texts.any { "Ожидает оплаты" in it } }
    }
}
