/*
 * A callback that saves the WebView's state into a fresh Bundle, stores it on the view model and
 * then sets the given flag.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewStateSaver(
    private val holder: SavedStateViewModel,
    private val webView: WebView,
    private val state: MutableState<Boolean>
) : (String, Boolean) -> Unit {
    override fun invoke(url: String, value: Boolean) {
        val bundle = Bundle()
        webView.saveState(bundle)
        holder.savedState = bundle
        state.value = value
    }
}
