/*
 * Works like WebViewLoadAction: on each call it passes the current WebView from the state, with
 * the action, to WebViewConfigurator.goBackOrRun.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewReloadAction2(
    private val action: () -> Unit,
    private val webViewState: MutableState<WebView>
) : () -> Unit {
    override fun invoke() {
        WebViewConfigurator.goBackOrRun(webViewState.value, action)
    }
}
