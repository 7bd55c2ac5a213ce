package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewClearAction(
    val onClear: () -> Unit,
    val webViewState: q0.e1_2<WebView>,
) : () -> Unit {
    override fun invoke() {
        // Reads webViewState.value when invoked, so the latest WebView is used.
        WebViewActions.goBackOrRun(webViewState.value, onClear)
    }
}
