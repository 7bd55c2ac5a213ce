package com.quarovex.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quarovex.api.GzApiFactory
import com.quarovex.gorzdrav.R

/**
 * Shows one of program B's web pages (agreement, about, how to order, bonus terms, privacy …),
 * picked by the same type as WebActivity's title, from program B's site at its base URL.
 */
class WebFragment : Fragment() {

    val pageUrl: String?
        get() = resources.getStringArray(R.array.progb_web_pages).getOrNull(requireArguments().getInt(ARG_TYPE))
            ?.let { GzApiFactory.baseUrl(requireContext()) + it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            id = R.id.webView
            // Links open inside this page rather than in another app.
            webViewClient = WebViewClient()
            pageUrl?.let(::loadUrl)
        }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: Int) = WebFragment().apply { arguments = bundleOf(ARG_TYPE to type) }
    }
}
