/*
 * Shows a web page inside a fragment. The navigation arguments supply WebViewParams, which are
 * handed to the Koin-provided WebviewViewModel. Each URL that the view model publishes is loaded
 * into the WebView. The toolbar title comes from the optional title resource, and closing pops the
 * navigation back stack.
 */
package ru.zenvenix.ui.main.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentWebviewBinding

import app.state4.ResourceText

import app.ui.toolbar.ToolbarModel

import webview.ArgsProvider
import webview.WebviewViewModel

internal class WebviewFragment : Fragment(R.layout.fragment_webview) {

    private val viewBinding by viewBinding(FragmentWebviewBinding::bind)

    private val argsViewModel by navArgs<ArgsProvider>()

    /**
     * Lazy, so the arguments are read on first use rather than at construction. The view model
     * factory below reads it when the view model is first requested.
     */
    private val params by lazy { argsViewModel.params }

    /**
     * parametersOf passes the params into the view model's Koin definition.
     */
    private val viewModel by viewModel<WebviewViewModel> { parametersOf(params) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {

        toolbar.setup(
            ToolbarModel(
                title = argsViewModel.params.titleResId?.let { ResourceText(it) },
                closeAction = { findNavController().popBackStack() }
            )
        )

        // DOM storage and JavaScript are switched on before any URL is observed, so the first
        // loaded page already runs with them.
        with(webView.settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
        }

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. A
        // recreated view registers again in its own onViewCreated.
        viewModel.urlState.observe(viewLifecycleOwner) { webView.loadUrl(it) }
    }
}
