/*
 * The callback is registered as enabled, so it takes every back press. It steps back through the
 * WebView history while there is any, then finishes the activity.
 */
package com.quarovex.ui.web_view

import androidx.activity.OnBackPressedCallback
import com.quarovex.databinding.ActivityWebViewBinding

internal class WebViewBackCallback(
    private val binding: ActivityWebViewBinding,
    private val activity: WebViewActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (binding.webView.canGoBack()) {
            true -> binding.webView.goBack()
            false -> activity.finish()
        }
    }
}
