/*
 * Shows a header above an embedded WebView and tracks the page's loading flag and title in local
 * state. The WebViewClient callbacks update this state for the header and forward the loading flag
 * to onLoadingChanged. The header's back action and the system back button, through BackHandler,
 * both step back in the page history when possible and otherwise call onClose. The WebView is kept
 * in state once created and destroyed when the composable leaves composition.
 */
package org.koin.generated.DefaultKy

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebBrowser(
    url: String,
    scrollEnabled: Boolean = false,
    onLoadingChanged: (Boolean) -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Null until the factory creates the view; back handling and disposal read it from here.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("Загрузка...") }

    Column {
        BrowserHeader(
            {
                // Steps back through the page history, or closes the browser when there is none
                val view = webView.value
                if (view != null && view.canGoBack()) view.goBack() else onClose()
            },
            onClose,
            { title.value },
            isLoading.value
        )
        runCatching {
            // The update block loads url only while the view has no URL and nothing is loading, so
            // recompositions do not reload the page.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        isVerticalScrollBarEnabled = scrollEnabled
                        isHorizontalScrollBarEnabled = scrollEnabled
                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                                isLoading.value = true
                                onLoadingChanged(true)
                            }

                            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                                isLoading.value = false
                                onLoadingChanged(false)
                                // The title changes only when the finished page reports one, so
                                // "Загрузка..." stays if it never does.
                                view?.title?.let { title.value = it }
                            }
                        }
                        webView.value = this
                    }
                },
                update = { view ->
                    if (view.url == null && !isLoading.value) view.loadUrl(url)
                }
            )
        }
    }
    // Uses the same rule as the header's back action.
    BackHandler(enabled = true) {
        val view = webView.value
        if (view != null && view.canGoBack()) view.goBack() else onClose()
    }
    // Keyed on Unit, so the effect is set up once and the view is destroyed only on disposal.
    DisposableEffect(Unit) {
        onDispose { webView.value?.destroy() }
    }
}
