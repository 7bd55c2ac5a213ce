package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import sid.sdk.auth.R

internal class WebViewLinkHandler(
    private val context: Context,
    private val webView: WebView
) : (String) -> Unit {
    override fun invoke(link: String) {
        // The check is case-sensitive and sees the whole string, so a trailing query keeps a PDF
        // link in the WebView.
        if (link.endsWith(".pdf")) {
            // PDF links are handed to an external viewer instead of the WebView
            val uri = Uri.parse(link)
            // If no app can open the link, the failure shows a toast instead of crashing.
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW).also { it.data = uri })
            }.onFailure {
                Toast.makeText(context, context.getString(R.string.browser_not_found), Toast.LENGTH_LONG).show()
            }
        } else {
            webView.loadUrl(link)
        }
    }
}
