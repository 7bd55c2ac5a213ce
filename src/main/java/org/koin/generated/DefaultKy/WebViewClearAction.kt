/*
 * Runs WebViewConfigurator.goBackOrRun with onClear on whichever WebView the state holds at invoke
 * time.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewClearAction(
    val onClear: () -> Unit,
    val webViewState: MutableState<WebView>,
) : () -> Unit {
    override fun invoke() {
        WebViewConfigurator.goBackOrRun(webViewState.value, onClear)
    }
}
