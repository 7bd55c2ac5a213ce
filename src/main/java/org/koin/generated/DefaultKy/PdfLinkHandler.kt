/*
 * Handles a link URI from a WebView. A .pdf link that no external app handles is loaded in the
 * same WebView through a document viewer URL, and an externally handled link calls onLinkClick
 * instead.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import android.webkit.WebView

class PdfLinkHandler(
    val webView: WebView,
    val onLinkClick: () -> Unit,
): (Uri) -> Unit {
    fun openLink(uri: Uri) {
        val isExternal = ExternalLinkHandler.isHandledByExternalApp(webView.context, uri)
        val uriString = uri.toString()
        // endsWith is case-sensitive, so ".PDF" or a query after ".pdf" does not match. Other
        // internal links do nothing here.
        if (!isExternal && uriString.endsWith(".pdf")) {
            // PDFs are shown through the Google Docs viewer
            val pdfUrl = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(uriString)}"
            webView.loadUrl(pdfUrl)
        }

        if (isExternal) onLinkClick()
    }

    override fun invoke(uri: Uri) {
        openLink(uri)
    }

}
