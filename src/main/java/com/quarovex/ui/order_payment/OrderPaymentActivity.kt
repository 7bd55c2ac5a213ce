/*
 * Shows a payment form in a WebView and hands the outcome back to the caller as an activity
 * result. onCreate sets up the WebView, loads the form URL taken from the intent and registers a
 * back handler. PaymentWebViewClient watches navigations to checkout URLs, sets the shared
 * paymentSuccess flag and asks the view model to confirm payment. A back press and the order
 * confirmation page both end in finishWithResult, which returns RESULT_OK only when paymentSuccess
 * is true.
 */
package com.quarovex.ui.order_payment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.databinding.ActivityPaymentBinding
import kotlinx.coroutines.launch
import payment.OrderPaymentViewModel

class OrderPaymentActivity : BaseActivity() {

    /**
     * Must be set before viewModel is first read, because the viewModels factory lambda reads it
     * and a lateinit read before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: ActivityPaymentBinding by viewBinding(ActivityPaymentBinding::bind)

    private val viewModel by viewModels<OrderPaymentViewModel> { viewModelFactory }
    /**
     * Falls back to 0 when the intent carries no order id.
     */
    private val orderId by lazy { intent.getLongExtra("extra_order_id", 0L) }
    /**
     * Throws a NullPointerException on first use, in onCreate, if the intent has no form URL.
     */
    private val formUrl by lazy { intent.getStringExtra("extra_form_url")!! }
    /**
     * Stays false until a checkout redirect shows success; both the back handler and the
     * confirmation page report this value.
     */
    private var paymentSuccess: Boolean = false

    private fun finishWithResult(success: Boolean) {
        // The order id, the caller's order extra and the form URL are returned whether or not the
        // payment succeeded.
        setResult(
            if (success) RESULT_OK else RESULT_CANCELED, Intent().apply {
                putExtra("result_order_id", orderId)
                putExtra("extra_order", intent.getParcelableExtra<Parcelable>("extra_order"))
                putExtra("result_form_url", formUrl)
            }
        )
        finish()
    }

    fun showProgress(show: Boolean) {
        viewBinding.progress.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_payment)
        viewBinding.webView.isVerticalScrollBarEnabled = false
        viewBinding.webView.isHorizontalScrollBarEnabled = false
        viewBinding.webView.webViewClient = PaymentWebViewClient()
        viewBinding.webView.webChromeClient = WebChromeClient()
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.allowFileAccess = true
        viewBinding.webView.settings.pluginState = WebSettings.PluginState.ON
        viewBinding.webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        viewBinding.webView.settings.loadWithOverviewMode = true
        viewBinding.webView.loadUrl(formUrl)
        // Back never navigates inside the WebView; it always ends the activity with the current
        // outcome.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult(paymentSuccess)
            }
        })
        val paymentResult = viewModel.confirmPaymentResult()
        // Keeps the confirmation flow collected while started; its values are not used here.
        lifecycleScope.launch {
            paymentResult.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super so the WebView's resources are released as the activity goes away.
        viewBinding.webView.destroy()
    }

    inner class PaymentWebViewClient : WebViewClient() {

        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            // The progress view stays visible from the start of each page load until
            // onPageFinished hides it.
            showProgress(true)
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            showProgress(false)
        }

        // Tracks the payment outcome from checkout redirects; the order confirmation page ends the activity.
        private fun handleCheckoutUrl(url: Uri): Boolean {
            val uri = url.toString()
            if (uri.contains("checkout/payments/v2/success")) {
                val queryParameter = url.getQueryParameter("orderId")
                // For example, ...success?orderId=42 sets true, while ...success?orderId= or no
                // orderId sets false; the activity stays open here.
                paymentSuccess = !(queryParameter == null || queryParameter.isBlank())
                if (paymentSuccess) {
                    viewModel.confirmPayment(orderId)
                }
            } else if (uri.contains("checkout/orderConfirmation/?ordercode=")) {
                // When an earlier success redirect already set the flag, it is kept and
                // confirmPayment is not called a second time.
                if (!paymentSuccess) {
                    // Only the exact text "true" counts: "true" gives true, while "TRUE", "1" or a
                    // missing parameter give false.
                    paymentSuccess = url.getQueryParameter("paysuccess")?.toBooleanStrictOrNull() == true
                    if (paymentSuccess) {
                        viewModel.confirmPayment(orderId)
                    }
                }
                finishWithResult(paymentSuccess)
                // Returning true stops the WebView from loading the confirmation page; on failure
                // it starts loading while the activity finishes.
                return paymentSuccess
            }
            return false
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            // A null request returns false, so the WebView loads the page as usual.
            val url = request?.url ?: return false
            return handleCheckoutUrl(url)
        }
    }

    companion object
}
