/*
 * Installs a key listener on a WebView that turns the release of the back key into a call to
 * onGoBack. Only that event is consumed; every other key is left to the view.
 */
package org.koin.generated.DefaultKy;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewKeyHandler {
    public static final void setBackKeyListener(WebView webView, kotlin.jvm.functions.Function0 onGoBack) {
        webView.getClass();
        onGoBack.getClass();
        webView.setOnKeyListener((view, keyCode, event) -> onBackKey(onGoBack, view, keyCode, event));
    }

    // Runs onGoBack when the back key is released
    public static final boolean onBackKey(kotlin.jvm.functions.Function0 onGoBack, View view, int keyCode, KeyEvent event) {
        onGoBack.getClass();
        // 4 is KeyEvent.KEYCODE_BACK and 1 is ACTION_UP. The key press itself returns false, so
        // one back press fires onGoBack once, and all other keys pass through.
        if (keyCode != 4 || event == null || event.getAction() != 1) {
            return false;
        }
        onGoBack.invoke();
        return true;
    }
}
