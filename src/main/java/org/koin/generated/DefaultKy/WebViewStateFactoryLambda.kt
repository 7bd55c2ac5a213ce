/*
 * Each call ignores the DisposableEffectScope and returns a new WebViewDisposer over the same
 * captured WebView state.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class WebViewStateFactoryLambda(
    val state: MutableState<WebView>,
) : (DisposableEffectScope) -> WebViewDisposer {
    override fun invoke(scope: DisposableEffectScope) = WebViewDisposer(state)
}
