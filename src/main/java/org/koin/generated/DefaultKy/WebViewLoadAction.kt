/*
 * On each call, reads the WebView held in the state and hands it, with the action, to
 * WebViewConfigurator.goBackOrRun.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewLoadAction(
    private val action: () -> Unit,
    private val webViewState: MutableState<WebView>
) : () -> Unit {
    override fun invoke() = WebViewConfigurator.goBackOrRun(webViewState.value, action)
}
