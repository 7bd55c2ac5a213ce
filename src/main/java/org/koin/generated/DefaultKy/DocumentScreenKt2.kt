/*
 * Shows a document in an Android WebView under a toolbar, or hands a PDF address to an external
 * viewer and dismisses the screen. Per-URL state lives in a SavedStateViewModel. Remembered
 * MutableState holders for the WebView, the loading flag, the back-navigation flag, the current
 * URL and the top padding are shared by the factory, updater, toolbar, back handler and dispose
 * effect built here. AndroidView calls the updater after creation and again when the state it
 * reads changes, and the dispose effect runs when the screen leaves composition.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import sid.sdk.auth.R

@Composable
public fun DocumentScreen(
    url: () -> String,
    modifier: Modifier = Modifier,
    onError: () -> Unit = HtmlStyleDefaults.noOp,
    onDismiss: () -> Unit = HtmlStyleDefaults.noOp,
    onFallback: () -> Unit = HtmlStyleDefaults.noOp,
    onPageStarted: (String) -> Unit = HtmlStyleDefaults.noOpLambda,
    onPageFinished: (String) -> Unit = HtmlStyleDefaults.noOpLambda,
    onBack: () -> Unit = HtmlStyleDefaults.noOp,
    onForward: () -> Unit = HtmlStyleDefaults.noOp,
): Unit {
    // Keyed by the initial address, so each URL gets its own retained saved state across
    // configuration changes.
    val savedState = viewModel<SavedStateViewModel>(
        key = url()
    )

    // Read once at first composition, so later changes to what the url lambda returns are not
    // picked up.
    val url = remember { mutableStateOf(url()) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    // Starts true only when there is no saved state to restore.
    val isLoading = remember { mutableStateOf(savedState.savedState == null) }
    // Case-sensitive suffix check: "a/doc.pdf" matches, but "a/doc.PDF" and "a/doc.pdf?x=1" do
    // not.
    val isPdf = remember(url.value) { mutableStateOf(url.value.endsWith(".pdf")) }
    val currentUrl = remember { mutableStateOf(url.value) }
    val context = LocalContext.current

    // PDF documents are handed to an external viewer
    if (isPdf.value) {
        val pdfUri = Uri.parse(url.value)
        // Runs directly in the composition body. If no activity accepts the view intent, a toast
        // is shown instead, and onDismiss is called either way.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW).apply { setData(pdfUri) })
        }.getOrElse {
            Toast.makeText(context, context.getString(R.string.browser_not_found), Toast.LENGTH_LONG).show()
        }

        onDismiss()
    }

    // Remembered without keys, so it keeps the onDismiss from the first composition, unlike the
    // BackHandler action below, which is rebuilt.
    val toolbarBackAction = remember { mutableStateOf(ToolbarBackAction(onDismiss, webView)) }
    val closeAction = remember { mutableStateOf(DismissAction2(onDismiss)) }

    Box(modifier = modifier.fillMaxSize()) {
        val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
        // Status bar top inset plus toolbar height. The same holder pads both the web view and the
        // spinner, and it is handed to the toolbar through TopPaddingUpdater.
        val topPadding = remember { mutableStateOf(statusBarHeight + Dimens.toolbarHeight) }

        // Only exceptions thrown synchronously while AndroidView is being set up reach onError
        // here.
        runCatching {
            AndroidView(
                factory = DocumentWebViewFactory(
                    this,
                    onFallback,
                    onPageFinished,
                    onBack,
                    onForward,
                    savedState,
                    webView,
                    isLoading,
                    canGoBack,
                    currentUrl,
                    onDismiss,
                    onError,
                ),
                modifier = Modifier.padding(top = topPadding.value),
                update = DocumentWebViewUpdater(savedState, currentUrl, canGoBack),
            )
        }.onFailure { onError() }

        LoadingIndicator(isLoading.value, Modifier.padding(top = topPadding.value))

        DocumentToolbar(
            remember(canGoBack) { CanGoBackReader(canGoBack) },
            Modifier,
            toolbarBackAction.value,
            closeAction.value,
            remember(topPadding) { TopPaddingUpdater(topPadding) },
        )
    }

    // Always enabled, so system back goes through a ToolbarBackAction that is rebuilt whenever the
    // webView holder or onDismiss changes.
    BackHandler(true, remember(webView, onDismiss) { ToolbarBackAction(onDismiss, webView) })
    // Keyed on Unit, so it is set up once and is disposed only when the screen leaves composition.
    DisposableEffect(Unit, WebViewDisposeEffect(savedState, onForward, webView))
}
