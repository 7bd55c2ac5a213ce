/*
 * Shows a full-screen WebView for the URL passed as "EXTRA_URL", with JavaScript and DOM storage
 * enabled and scroll bars hidden. Back presses go to WebViewBackCallback, which steps through the
 * page history before closing. The WebView is destroyed together with the activity.
 */
package com.quarovex.ui.web_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R

class WebViewActivity : AppCompatActivity() {

    companion object

    /**
     * The URL is read lazily on first use in onCreate, and a missing extra throws a
     * NullPointerException at that point.
     */
    private val url by lazy { intent.getStringExtra("EXTRA_URL")!! }
    private val viewBinding by viewBinding(WebViewBindingFactory())

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        viewBinding.webView.isVerticalScrollBarEnabled = false
        viewBinding.webView.isHorizontalScrollBarEnabled = false
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.allowFileAccess = true
        viewBinding.webView.settings.pluginState = WebSettings.PluginState.ON
        viewBinding.webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        viewBinding.webView.settings.loadWithOverviewMode = true
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.useWideViewPort = false
        viewBinding.webView.loadUrl(url)
        onBackPressedDispatcher.addCallback(WebViewBackCallback(viewBinding, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.webView.destroy()
    }
}
