package ru.zenvenix.databinding

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of fragment_webview (WebviewFragment: the toolbar and the page). */
class FragmentWebviewBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: ToolbarView,
    val webView: WebView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentWebviewBinding = FragmentWebviewBinding(
            root as LinearLayout,
            find(root, R.id.toolbar),
            find(root, R.id.web_view),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
