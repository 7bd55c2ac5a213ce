/*
 * AndroidView update callback that ignores views other than a WebView. For a WebView, it loads the
 * current address while no saved state exists, then copies the view's canGoBack into the shared
 * state.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewStateUpdater(
    val savedState: SavedStateViewModel,
    val url: MutableState<String>,
    val canGoBack: MutableState<Boolean>,
) : (View) -> Unit{
    override fun invoke(view: View) {
        if (view is WebView) {
            // Load the URL when there is no saved state to restore
            if (savedState.savedState == null) {
                view.loadUrl(url.value)
                view.saveState(Bundle())
            }
            canGoBack.value = view.canGoBack()
        }
    }
}
