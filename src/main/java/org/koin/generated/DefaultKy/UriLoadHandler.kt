/*
 * Reports a load start with true before any check, then tries to open the URI outside the WebView.
 * Only when that returns false and the URI ends in .pdf is the string passed to onPdfUrl.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import android.webkit.WebView

class UriLoadHandler(
    val onStartLoad: (Boolean) -> Unit,
    val webView: WebView,
    val onPdfUrl: (String) -> Unit,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val startLoad = true
        onStartLoad(startLoad)
        val isExternal = ExternalLinkHandler.tryOpenExternally(webView.context, uri, null)
        val uriString = uri.toString()
        if (!isExternal && uriString.endsWith(".pdf")) {
            onPdfUrl(uriString)
        }
    }
}
