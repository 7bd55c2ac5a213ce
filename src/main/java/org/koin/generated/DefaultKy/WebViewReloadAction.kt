package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewReloadAction(
    val onReload: () -> Unit,
    val webViewState: q0.e1_2<WebView>,
) : () -> Unit {
    override fun invoke() {
        // Reads webViewState.value at call time, so the current WebView is used.
        WebViewActions.goBackOrRun(webViewState.value, onReload)
    }
}
