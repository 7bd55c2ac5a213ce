package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewStateFactoryLambda(
    val state: q0.e1_2<WebView>,
) : (q0.j0_2) -> WebViewDisposer {
    /**
     * scope is unused, and each call builds a new WebViewDisposer over the same state.
     */
    override fun invoke(scope: q0.j0_2) = WebViewDisposer(state)
}
