/*
 * Compose disposal hook that destroys the WebView held in the given MutableState, if there is one.
 * It then clears the owner's savedState.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

public final class WebViewDisposable implements androidx.compose.runtime.DisposableEffectResult {

    public final SavedStateViewModel owner;

    public final androidx.compose.runtime.MutableState webViewState;

    public WebViewDisposable(SavedStateViewModel owner, androidx.compose.runtime.MutableState webViewState) {
        this.owner = owner;
        this.webViewState = webViewState;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) webViewState.getValue();
        if (webView != null) {
            webView.destroy();
        }
        // savedState is cleared even when the state held no WebView.
        owner.savedState = null;
    }
}
