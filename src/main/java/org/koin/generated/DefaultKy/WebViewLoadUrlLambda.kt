/*
 * Passes each received URL to WebViewConfigurator.typeText for the captured WebView.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewLoadUrlLambda(
    val webView: WebView,
) : (String) -> Unit {
    override fun invoke(url: String) {
        WebViewConfigurator.typeText(webView, url)
    }
}
