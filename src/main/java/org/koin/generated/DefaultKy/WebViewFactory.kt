/*
 * Builds the WebView for an AndroidView factory and wires its navigation, loading and saved-state
 * callbacks through configureSecure. The new view is published through the url holder so that
 * other code can reach it. It then either restores the SavedStateViewModel bundle or loads a fresh
 * address. Any exception during setup calls onFallback and returns an empty plain View.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState

internal class WebViewFactory(
    scope: BoxScope,
    val onLoaded: () -> Unit,
    val onPageStarted: (String) -> Unit,
    val onPageFinished: (String) -> Unit,
    val onBack: () -> Unit,
    val onForward: () -> Unit,
    val savedState: SavedStateViewModel,
    val url: MutableState<WebView?>,
    val canGoBack: MutableState<Boolean>,
    val canGoForward: MutableState<Boolean>,
    val loading: MutableState<Boolean>,
    val title: MutableState<String>,
    val onError: () -> Unit,
    val onFallback: () -> Unit,
) : (Context) -> View{
    override fun invoke(p1: Context): View {
        val result = runCatching {
            WebView(p1).apply {
                // Set first, so the holder already points at this WebView even if a later setup
                // step throws.
                this@WebViewFactory.url.value = this
                layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
        )
                configureSecure(
        CanGoBackLambda(this,
        canGoBack,
        canGoForward,
        ),
        onLoaded,
        onPageStarted,
        onPageFinished,
        SaveWebStateLambda(savedState,
        this,
        canGoForward,
        ),
        onBack,
        UpdateStateLambda(
        loading,
        ),
        onForward,
        )
                requestFocus()
                val bundle = savedState.savedState
                if (bundle == null) {
                    // When nothing was saved, the title holder supplies the address to load.
                    loadUrl(this@WebViewFactory.title.value)
                } else {
                    restoreState(bundle)
                }
                setBackKeyListener(BackKeyLambda(this, onError))
            }
        }
        // AndroidView still needs a View, so a blank one is returned after onFallback runs.
        return result.getOrElse { onFallback(); View(p1) }
    }
}
