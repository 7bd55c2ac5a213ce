/*
 * Loads url into the view when it is a WebView and stores whether it can go back; any other View
 * is ignored.
 */
package org.koin.generated.DefaultKy

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewLoader(val canGoBackState: MutableState<Boolean>, val url: String): (View) -> Unit {
  override fun invoke(view: View) {
      if (view is WebView) {
        view.loadUrl(url)
        canGoBackState.value = view.canGoBack()
      }
  }
}
