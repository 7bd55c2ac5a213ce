/*
 * Cleans up a web view when a Compose disposable effect ends. dispose destroys the WebView held in
 * the state if there is one, clears the owner's webView field, then runs the onDispose callback.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class WebViewDisposableEffect implements DisposableEffectResult {
   public final SavedStateViewModel owner;
   public final Function0 onDispose;
   public final MutableState webViewState;

   public WebViewDisposableEffect(SavedStateViewModel owner, Function0 onDispose, MutableState webViewState) {
      this.owner = owner;
      this.onDispose = onDispose;
      this.webViewState = webViewState;
   }

   @Override
   public final void dispose() {
      WebView webView = (WebView) this.webViewState.getValue();
      if (webView != null) {
         webView.destroy();
      }

      // The owner's reference is cleared even when the state held no view, before onDispose runs.
      this.owner.webView = null;
      this.onDispose.invoke();
   }
}
