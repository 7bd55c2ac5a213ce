/*
 * Compose disposal hook that destroys the WebView held in a MutableState when the effect leaves
 * composition. It does nothing when the state holds null, and unlike WebViewDisposable it touches
 * no other state.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

public final class WebViewDisposer implements androidx.compose.runtime.DisposableEffectResult {
    public final androidx.compose.runtime.MutableState webViewState;

    public WebViewDisposer(androidx.compose.runtime.MutableState webViewState) {
        this.webViewState = webViewState;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) webViewState.getValue();
        if (webView != null) {
            webView.destroy();
        }
    }
}
