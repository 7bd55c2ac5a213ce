package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

// The parts of the web document screen (DocumentScreenKt2's DocumentScreen) that no file holds,
// in the shapes it calls them.

/** The screen's default callbacks: they do nothing. */
object HtmlStyleDefaults {
    val noOp: () -> Unit = {}
    val noOpLambda: (String) -> Unit = {}
}

/** Back (toolbar or system): one page back in the web view's history, else the screen closes. */
class ToolbarBackAction(
    private val onDismiss: () -> Unit,
    private val webView: MutableState<WebView?>,
) : () -> Unit {
    override fun invoke() {
        val view = webView.value
        if (view != null && view.canGoBack()) view.goBack() else onDismiss()
    }
}

/** Whether the web view can go back, read by the toolbar. */
class CanGoBackReader(private val canGoBack: MutableState<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean = canGoBack.value
}

/** The toolbar reports its height: the page starts below it. */
class TopPaddingUpdater(private val topPadding: MutableState<Dp>) : (Dp) -> Unit {
    override fun invoke(height: Dp) {
        topPadding.value = height
    }
}

/**
 * Creates the screen's web view: restores the saved page or loads the address, keeps the loading,
 * back and address states, reports a finished page, and a main page that fails to load: without a
 * connection through onFallback, otherwise through onError.
 */
class DocumentWebViewFactory(
    private val box: BoxScope,
    private val onFallback: () -> Unit,
    private val onPageFinished: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onForward: () -> Unit,
    private val savedState: SavedStateViewModel,
    private val webView: MutableState<WebView?>,
    private val isLoading: MutableState<Boolean>,
    private val canGoBack: MutableState<Boolean>,
    private val currentUrl: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onError: () -> Unit,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val view = WebView(context)
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                isLoading.value = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                isLoading.value = false
                canGoBack.value = view.canGoBack()
                currentUrl.value = url
                onPageFinished(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (!request.isForMainFrame) return
                isLoading.value = false
                when (error.errorCode) {
                    ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> onFallback()
                    else -> onError()
                }
            }
        }
        val saved = savedState.savedState
        if (saved != null) view.restoreState(saved) else view.loadUrl(currentUrl.value)
        webView.value = view
        return view
    }
}

/** Keeps the back state in step with the web view on each update. */
class DocumentWebViewUpdater(
    private val savedState: SavedStateViewModel,
    private val currentUrl: MutableState<String>,
    private val canGoBack: MutableState<Boolean>,
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        canGoBack.value = view.canGoBack()
    }
}

/** On leaving: the web view's page and history go into the saved state, for the next visit. */
class WebViewDisposeEffect(
    private val savedState: SavedStateViewModel,
    private val onForward: () -> Unit,
    private val webView: MutableState<WebView?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.run {
        onDispose {
            webView.value?.let { view -> savedState.savedState = Bundle().also { view.saveState(it) } }
        }
    }
}

/** A thin progress bar across the top while the page loads. */
@Composable
fun LoadingIndicator(isLoading: Boolean, modifier: Modifier = Modifier) {
    if (isLoading) LinearProgressIndicator(modifier = modifier.fillMaxWidth())
}

/** The screen's toolbar (the SDK's browser header): back while the page can go back, close. */
@Composable
fun DocumentToolbar(
    canGoBack: () -> Boolean,
    modifier: Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onHeight: (Dp) -> Unit,
) {
    val density = LocalDensity.current
    BrowserHeader(
        onBack = onBack,
        onClose = onClose,
        title = { "" },
        showBack = canGoBack(),
        modifier = modifier.onSizeChanged { onHeight(with(density) { it.height.toDp() }) }.statusBarsPadding(),
    )
}
