/*
 * Holds two WebView helpers. typeText focuses the view and commits the text one character at a
 * time through its input connection. goBackOrRun steps back in the view's history when it can, and
 * otherwise invokes the callback.
 */
package org.koin.generated.DefaultKy;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import javax.net.ssl.X509TrustManager;

public abstract class WebViewConfigurator {

    public static final void typeText(WebView view, String text) {
        view.getClass();
        text.getClass();
        view.requestFocus();
        // With no input connection, nothing is typed and no error is raised.
        InputConnection inputConnection = view.onCreateInputConnection(new EditorInfo());
        if (inputConnection != null) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                // Each character is its own commit, with the cursor placed after it; for example,
                // "ab" gives one commit of "a" and then one of "b".
                inputConnection.commitText(String.valueOf(text.charAt(i)), 1);
            }
        }
    }

    public static final void goBackOrRun(WebView webView, kotlin.jvm.functions.Function0 onGoBack) {
        onGoBack.getClass();
        // A null WebView counts as having no history, so onGoBack runs.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        onGoBack.invoke();
    }
}
