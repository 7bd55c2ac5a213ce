/*
 * Runs WebViewConfigurator.goBackOrRun with onReload on whichever WebView the state holds at
 * invoke time.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewReloadAction(
    val onReload: () -> Unit,
    val webViewState: MutableState<WebView>,
) : () -> Unit {
    override fun invoke() {
        WebViewConfigurator.goBackOrRun(webViewState.value, onReload)
    }
}
