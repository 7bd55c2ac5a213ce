package org.koin.generated.DefaultKy;

import android.webkit.WebView;

/**
 * Disposal destroys the held WebView and does nothing if none exists.
 */
public final class WebViewDisposer implements q0.i0_2 {
    public final q0.e1_2 webViewState;

    public WebViewDisposer(q0.e1_2 webViewState) {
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
