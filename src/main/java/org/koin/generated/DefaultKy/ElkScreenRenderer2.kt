/*
 * Renders a scroll section through a view model kept per section. The first launch dispatches an
 * init action, and each later change to state or data triggers a sync once the section is filled
 * and not loading. The section drawn is the one held in state if it is a scroll section, otherwise
 * the argument. While loading without data a content box appears; once filled, the widgets go into
 * a horizontally scrolling row.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

@Composable fun renderScreen(scrollSection: ELKScrollSection, modifier: Modifier = Modifier, content: @Composable () -> Unit = HtmlStyleDefaults.defaultContent) {
    // Get the ViewModelStoreOwner from CompositionLocal
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Without an owner no view model can be obtained, so this throws an IllegalStateException
    // rather than continuing.
    if (viewModelStoreOwner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    // Use ViewModelProvider to get the ViewModel, providing the ViewModelStoreOwner
    val viewModel: ElementViewModel = viewModel(
        viewModelStoreOwner,
        key = scrollSection.hashCode().toString()
    )
    val state by viewModel.stateFlow.collectAsState()
    // Runs once per view model; skipping init when a child already loaded keeps a reused view
    // model from starting over.
    LaunchedEffect(viewModel) {
        if (viewModel.stateFlow.value.isAnyChildWasLoaded.not()) {
            viewModel.dispatch(InitAction(scrollSection))
        }
    }
    // Prefers the section from state once init or sync has put a scroll section there, and falls
    // back to the argument before that.
    val section =
        state.elkData.takeIf { it is ELKScrollSection } as? ELKScrollSection ?: scrollSection
    val isDataAvailableOrInit = section.isFill()
    // Restarts whenever availability, state data or loading changes, so a sync goes out after each
    // load finishes with a scroll section in state.
    LaunchedEffect(
        isDataAvailableOrInit,
        state.elkData,
        state.isLoading
    ) {
        if (isDataAvailableOrInit && state.elkData is ELKScrollSection && state.isLoading.not()) {
            viewModel.dispatch(SyncAction(section))
        }
    }
    when {
        // Only loading with no data shows the box; loading with data still renders widgets through
        // the next branch, and no data while idle renders nothing.
        state.isLoading && isDataAvailableOrInit.not() -> {
            ContentBox(modifier = modifier)
        }

        isDataAvailableOrInit -> {
            renderElements(section.widgets, modifier, content)
        }

        else -> {}
    }
}

@Composable fun renderElements(items: List<ELKData>?, modifier: Modifier, content: @Composable () -> Unit) {
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(Dimens.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Remembered per list instance, so a new list replaces the elements while recompositions
        // with the same list keep them.
        val elements by remember(items) { mutableStateOf(items) }
        elements?.forEach {
            when (it) {
                is ELKInfoCard -> {
                    // Info cards fill the row's height, which IntrinsicSize.Max sets to the
                    // tallest child, and get inner padding.
                    renderElement(
                        it,
                        Modifier
                            .fillMaxHeight()
                            .padding(
                                horizontal = Dimens.m24,
                                vertical = Dimens.m10
                            ),
                        content
                    )
                }

                is ELKCustomElement -> {
                    // Custom elements get a bare Modifier; any other element type is skipped.
                    renderElement(
                        it,
                        Modifier,
                        content
                    )
                }

                else -> {}
            }
        }
    }
}
