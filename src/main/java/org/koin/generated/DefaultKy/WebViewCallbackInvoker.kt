/*
 * Wraps a WebView and a callback as a no-argument function that passes both to
 * WebViewConfigurator.goBackOrRun.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

internal class WebViewCallbackInvoker(
    private val webView: WebView,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        WebViewConfigurator.goBackOrRun(webView, callback)
    }
}
