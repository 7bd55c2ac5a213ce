/*
 * Shows a payment page in a WebView and watches the page's navigations to find out how the payment
 * ended. PaymentViewModel, created with the navigation args, supplies the URL to load, and the
 * WebView loads each URL it emits. Each navigation the page starts goes through handleUrl, which
 * can mark the payment as succeeded on the view model, close the screen through Callback, or let
 * the WebView load the link. The screen also closes from the toolbar and whenever the view model's
 * complete LiveData emits.
 */
package ru.zenvenix.ui.main.payment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import checkout.PaymentViewModel
import payment.ui.PaymentWebViewFragmentArgs
import navigation.Callback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentWebviewBinding as FragmentPaymentWebviewBinding
import app.ui.toolbar.ToolbarModel
import app.state4.ResourceText

class PaymentWebViewFragment : Fragment(R.layout.fragment_webview) {

    private val viewBinding: FragmentPaymentWebviewBinding by viewBinding(FragmentPaymentWebviewBinding::bind)
    private val navArgs: PaymentWebViewFragmentArgs by navArgs()
    /**
     * The Callback is only created on first use, through callback.value.
     */
    private val callback: Lazy<Callback> = lazy { Callback(this) }
    private val viewModel: PaymentViewModel by viewModel { parametersOf(navArgs) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.run {
            toolbar.setup(
                ToolbarModel(
                    title = ResourceText(R.string.cart_payment),
                    closeAction = { callback.value.close() },
                )
            )

            // The page runs with both DOM storage and JavaScript turned on.
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true

            webView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL. Only navigations that
                // arrive as a WebResourceRequest go through this check.
                override fun shouldOverrideUrlLoading(view: WebView?, rc: WebResourceRequest?): Boolean {
                    return handleUrl(rc?.url)
                }
            }

            viewModel.url.observe(viewLifecycleOwner) { url -> webView.loadUrl(url) }
        }

        // Any emission closes the screen, whatever value it carries.
        viewModel.complete.observe(viewLifecycleOwner) { callback.value.close() }
    }

    /** Returns true when the payment page URL was handled here instead of being loaded. */
    fun handleUrl(uri: Uri?): Boolean {
        when {
            // With no URI, the WebView goes on with its default handling.
            uri == null -> return false

            // For example, ".../checkout/payments/v2/success?orderId=42" turns on loading, signals
            // success and is not loaded. If orderId is missing or blank, control falls through to
            // the final return false and the page loads normally.
            uri.toString().contains("checkout/payments/v2/success") -> {
                val orderId = uri.getQueryParameter("orderId")
                if (orderId != null && !orderId.isBlank()) {
                    viewModel.isLoading.value = true
                    viewModel.paymentSucceeded.value = Unit
                    return true
                }
            }

            uri.toString().contains("checkout/orderConfirmation/?ordercode=") -> {
                // toBooleanStrictOrNull only accepts "true" or "false", case-sensitively, so
                // "paysuccess=TRUE", "1" or a missing parameter all give null and close the
                // screen. This branch always consumes the URL.
                when (uri.getQueryParameter("paysuccess")?.toBooleanStrictOrNull()) {
                    true -> {
                        viewModel.isLoading.value = true
                        viewModel.paymentSucceeded.value = Unit
                    }
                    false, null -> callback.value.close()
                }
                return true
            }

            else -> {
                // The match is against whole path segments, so "/a/thanks-for-order/" matches but
                // "/thanks-for-order.html" does not.
                if (uri.pathSegments?.contains("thanks-for-order") == true) {
                    callback.value.close()
                    return true
                }
            }
        }

        // This is reached for a success URL without a usable orderId and for any URL that matches
        // no rule, so the WebView loads it.
        return false
    }
}
