package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The SDK's SSO screen: a spinner while the SSO view model resolves the partner link, then after
 * [timeout] ms the screen the link is for (see OpenScreen); [onBack] closes it.
 */
@Composable
fun AuthScreen(
    timeout: Long = 300L,
    onBack: () -> Unit = {}
) {
    // Created once, starting at LoadingScreenState. It is handed to DelayedStateUpdate and
    // ReLoginUriHandler below.
    val screenState = remember { mutableStateOf<OpenScreen>(LoadingScreenState) }

    Box(Modifier.background(Color.screenBackground())) {
        // Each branch opens its own group, so a different screen state yields different group
        // content.
        when (screenState.value) {
            LoadingScreenState -> {
                val ssoViewModel = screenViewModel<SsoViewModel>()
                val collectAsState = ssoViewModel.stateFlow.collectAsState()

                // This logs on every pass through the loading branch, not once.
                logDebug("LOADING_SSO_GRAPH", "setState", false, 12)

                RenderContent(collectAsState)

                // Keyed on the collected value, so the delayed update restarts whenever the state flow
                // emits a new value.
                LaunchedEffect(collectAsState.value, DelayedStateUpdate(collectAsState, timeout, ssoViewModel, screenState))
            }
            WebScreenState -> {
                val viewModel = screenViewModel<WebViewModel>()
                // Only the first collected value is stored. Later emissions of viewModel.state do not
                // change it.
                val collectAsState = viewModel.state.collectAsState()
                val webState = remember { collectAsState.value }
                val context = LocalContext.current
                // A null color falls back to a fixed default. A non-null color is used as given.
                val colorArgb = webState.color ?: Color(0xFFF5F5F5).toArgb()
                val uri = Uri.parse(webState.link)
                // Keyed on uri, so the load runs again only when the parsed link changes.
                LaunchedEffect(uri) {
                    // The link in a custom tab in the partner's colour; the screen is left at once.
                    val tab = CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(colorArgb).build())
                        .build()
                    runCatching { tab.launchUrl(context, uri) }
                    onBack()
                }
            }
            ErrorScreenState -> {
                val vm = screenViewModel<WebViewModel>()
                val collectAsState = vm.state.collectAsState()
                val link = remember { collectAsState.value }.link
                webViewShow(link, onClose = { onBack() })
            }
            DoneScreenState -> {
                val stateViewModel = screenViewModel<WebViewModel>()
                val collectAsState = stateViewModel.state.collectAsState()
                val ssoState = remember { collectAsState.value }
                val contextRef = LocalContext.current
                val parsed = Uri.parse(ssoState.link)

                // Keyed on parsed, the same as the web branch.
                LaunchedEffect(parsed) {
                    // The link goes to the app that takes it; the screen is left either way.
                    runCatching { contextRef.startActivity(Intent(Intent.ACTION_VIEW, parsed)) }
                    onBack()
                }
            }
            EmptyScreenState -> Unit
            SsoScreenState -> {
                // Created on each pass through this branch and shared by the URI handler and the
                // reject action, so both use one lazy value.
                val lazyHandler = inject<AuthEventHolder>()
                val ssoViewModel = screenViewModel<WebViewModel>()
                val reLoginState = ssoViewModel.state.collectAsState()
                val rememberedState = remember { reLoginState.value }

                webViewShow(
                    rememberedState.link,
                    true,
                    ReLoginUriHandler(ssoViewModel, lazyHandler, screenState),
                    ReLoginRejectAction(onBack, lazyHandler),
                )
            }
        }
    }
}

/**
 * The screen's view model of type [T] from the current owner, made by the SDK's container.
 */
@Composable
private inline fun <reified T : androidx.lifecycle.ViewModel> screenViewModel(): T {
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    return viewModel(owner, factory = ViewModelFactory(T::class))
}
