package com.quarovex.ui.order_payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.splash.TestGzApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OrderPaymentActivityTest {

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
}
