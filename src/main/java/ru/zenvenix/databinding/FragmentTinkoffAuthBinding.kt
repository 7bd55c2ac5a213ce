package ru.zenvenix.databinding

import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_tinkoff_auth, whose root is the sign-in page's web view. */
class FragmentTinkoffAuthBinding private constructor(private val rootView: WebView) : ViewBinding {

    override fun getRoot(): WebView = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentTinkoffAuthBinding = FragmentTinkoffAuthBinding(root as WebView)
    }
}
