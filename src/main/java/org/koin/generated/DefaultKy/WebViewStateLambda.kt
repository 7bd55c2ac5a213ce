/*
 * Each call ignores the DisposableEffectScope and returns a new WebViewDisposable built from the
 * captured view model and WebView state.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class WebViewStateLambda(
    val viewModel: SavedStateViewModel,
    val state: MutableState<WebView>,
) : (DisposableEffectScope) -> WebViewDisposable {
    override fun invoke(scope: DisposableEffectScope) = WebViewDisposable(viewModel, state)
}
