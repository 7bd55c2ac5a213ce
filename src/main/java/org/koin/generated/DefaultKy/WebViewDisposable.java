package org.koin.generated.DefaultKy;

import android.webkit.WebView;

public final class WebViewDisposable implements q0.i0_2 {

    public final SavedStateViewModel owner;

    public final q0.e1_2 webViewState;

    public WebViewDisposable(SavedStateViewModel owner, q0.e1_2 webViewState) {
        this.owner = owner;
        this.webViewState = webViewState;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) webViewState.getValue();
        if (webView != null) {
            webView.destroy();
        }
        // savedState is cleared even when no WebView was created.
        owner.savedState = null;
    }
}
