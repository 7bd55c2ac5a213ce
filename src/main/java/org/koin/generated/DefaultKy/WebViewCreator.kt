/*
 * Factory for a hidden 1×1 WebView that requests focus and registers onCreated as its back-key
 * listener through WebViewKeyHandler; if building or configuring it throws, a plain empty View is
 * returned instead.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

class WebViewCreator(
    val onCreated: () -> Unit
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val webView = runCatching {
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(1, 1)
                requestFocus()
                WebViewKeyHandler.setBackKeyListener(this) { onCreated() }
                visibility = View.INVISIBLE
            }
        }.getOrNull()
        // fallback: вернём пустую View, чтобы не уронить процесс
        return webView ?: View(context)
    }
}
