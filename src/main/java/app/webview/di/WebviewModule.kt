package app.webview.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import webview.WebviewViewModel

/** Koin module of the web view screen, started by BaseApplication: its view model takes the screen's WebViewParams. */
val webviewModule: Module = module {
    viewModel { params -> WebviewViewModel(params.get()) }
}
