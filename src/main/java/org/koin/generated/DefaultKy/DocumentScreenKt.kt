/*
 * Shows a document loaded from a URL. The screen asks a Koin-provided view model to load the URL,
 * collects its UI state and picks one of three views: an error toast, a progress ring fed by the
 * view model's progress callback, or the page list wrapped in a gesture-detecting box. Loading is
 * requested again whenever the URL changes, and the view model's onDispose is called once the
 * screen leaves composition. ShowStatusOverlay snapshots the pages from its provider and passes
 * them to CircleBackgroundContent.
 */
package org.koin.generated.DefaultKy

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun DocumentScreen(
    url: String,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Vertical = Arrangement.spacedBy(Dimens.pageSpacing),
    onDismiss: () -> Unit,
    onError: () -> Unit,
) {
    val viewModel: DocumentScreenViewModel = koinViewModel()
    // Keyed on the URL, so the load is requested again only when the URL changes, not on every
    // recomposition.
    LaunchedEffect(url) {
        viewModel.loadUrl(url)
    }
    val state by collectUiState(viewModel.state, url)
    BackPressHandler { onError() }
    // Dark or light screen background depending on the theme
    val backgroundColor = Color(if (isDarkTheme()) 0xFF121212 else 0xFFF5F5F5)
    Box(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .fillMaxSize()
    ) {
        // Branches are checked in order, so an error wins over loading, and a state that is
        // neither and has no items draws nothing but the background.
        when {
            state.error -> {
                val context = LocalContext.current
                // Keyed on Unit, so the toast and both callbacks fire once each time the error
                // branch enters composition, with onDismiss running before onError.
                LaunchedEffect(Unit) {
                    Toast.makeText(
                        context,
                        "Не удалось загрузить документ, попробуйте ещё раз.",
                        Toast.LENGTH_SHORT
                    ).show()
                    onDismiss()
                    onError()
                }
            }
            state.loading -> {
                // Progress lives in local state starting at 0, so it starts over if the loading
                // branch leaves and re-enters composition.
                val progress = remember { mutableFloatStateOf(0f) }
                LaunchedEffect(Unit) {
                    viewModel.observeProgress { progress.floatValue = it }
                }
                val indicatorColor = resolveColor(state.color)
                CircularProgressIndicator(
                    progress = progress.floatValue,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(Dimens.loaderSize),
                    color = indicatorColor,
                )
            }
            state.items.isNotEmpty() -> {
                ShowStatusOverlay(
                    modifier = Modifier,
                    pagesProvider = { state.items },
                    url = url,
                    alignment = arrangement
                )
            }
        }
    }
    // Registered with a Unit key, so the view model's onDispose runs only when the whole screen
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.onDispose() }
    }
}

@Composable
fun ShowStatusOverlay(
    modifier: Modifier = Modifier,
    pagesProvider: () -> List<Any?>,
    url: String,
    alignment: Arrangement.Vertical
) {
    var scale by remember { mutableStateOf(1f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }
    val context = LocalContext.current
    // Pages are taken once per provider instance
    val pages by remember(pagesProvider) { mutableStateOf(pagesProvider()) }

    BoxWithConstraints(
        modifier = modifier.pointerInput(Unit) {
            // Each gesture event multiplies scale by the zoom factor and adds the pan to the
            // offsets, so zooms of 1.5 and then 2 leave scale at 3.
            detectTransformGestures { _, pan, zoom, _ ->
                scale *= zoom
                offsetX += pan.x
                offsetY += pan.y
            }
        }
    ) {
        CircleBackgroundContent(
            arrangement = alignment,
            pages = pages,
            url = url,
            context = context
        )
    }
}
