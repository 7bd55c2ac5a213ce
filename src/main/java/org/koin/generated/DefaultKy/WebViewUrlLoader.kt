/*
 * Passes each given string, with the held WebView, to WebViewConfigurator.typeText.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

internal class WebViewUrlLoader(
    private val webView: WebView
) : (String) -> Unit {
    override fun invoke(url: String) {
        WebViewConfigurator.typeText(webView, url)
    }
}
