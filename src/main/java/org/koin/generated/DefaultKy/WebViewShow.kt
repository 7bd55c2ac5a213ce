package org.koin.generated.DefaultKy

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The SDK's web view screen of the SSO screen (AuthScreen's webViewShow): [url] under the browser
 * header, whose close and the system back (with no page to go back to) call [onClose]. In a
 * re-login ([isReLogin]) the page's redirect back to the app (the link's redirect_uri) is not
 * loaded but handed to [onRedirect], as the web sign-in screen does.
 */
@Composable
fun webViewShow(
    url: String,
    isReLogin: Boolean = false,
    onRedirect: ((Uri) -> Unit)? = null,
    onClose: () -> Unit
) {
    val webView = remember { mutableStateOf<WebView?>(null) }
    val title = remember { mutableStateOf("") }
    val redirectUri = remember(url) { Uri.parse(url).getQueryParameter("redirect_uri") }
    val goBack = {
        val view = webView.value
        if (view != null && view.canGoBack()) view.goBack() else onClose()
    }
    Column {
        BrowserHeader(goBack, onClose, { title.value }, false)
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val uri = request.url
                            if (!isReLogin || onRedirect == null || redirectUri.isNullOrEmpty() ||
                                !uri.toString().startsWith(redirectUri)) return false
                            onRedirect(uri)
                            return true
                        }

                        override fun onPageFinished(view: WebView, pageUrl: String?) {
                            view.title?.let { title.value = it }
                        }
                    }
                    loadUrl(url)
                    webView.value = this
                }
            }
        )
    }
    BackHandler { goBack() }
    DisposableEffect(Unit) {
        onDispose { webView.value?.destroy() }
    }
}
