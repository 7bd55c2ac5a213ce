package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewStateLambda(
    val viewModel: WebViewModel,
    val state: q0.e1_2<WebView>,
) : (q0.j0_2) -> WebViewDisposable {
    /**
     * scope is unused, and each call builds a new WebViewDisposable over the same viewModel and
     * state.
     */
    override fun invoke(scope: q0.j0_2) = WebViewDisposable(viewModel, state)
}
