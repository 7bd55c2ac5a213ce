/*
 * Shows a list section whose data comes from a per-section view model, then draws it as an
 * optional header above a scrolling container of items. ContentSection looks up the view model,
 * collects its state and picks the data to use. It then shows a loading indicator, the full
 * section through ContentSectionWithLabels, or nothing. ContentSectionWithLabels sets the
 * container's colour and elevation from the kinds of elements in the list. NoOpUnitLambda is a
 * semantics block that does nothing, shared through one static instance.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun ContentSection(
    data: ELKListSection,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.sectionBackground(),
    titleColor: Color = Color.sectionTitle(),
    subtitleColor: Color = Color.sectionSubtitle(),
    iconColor: Color = Color.sectionIcon(),
    buttonColor: Color = Color.sectionButton(),
    content: @Composable () -> Unit = {
        HtmlContentForLabels(
            elements = emptyList(),
            modifier = Modifier,
        )
    },
) {
    // Without a ViewModelStoreOwner the failure is logged and the composable returns without
    // drawing anything.
    val activity = LocalViewModelStoreOwner.current ?: run {
        Logger.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        return
    }
    // The key is the hash code, so two sections with the same hash code resolve to the same view
    // model.
    val id = data.hashCode().toString()
    // One view model per element instance, keyed by its hash code
    val vm: ElementViewModel = remember(id, null) {
        viewModelState(activity, ElementViewModel::class, id)
    }.value
    val uiState = vm.state.collectAsState()
    // Data from the state replaces the argument only when it is an ELKListSection; any other type,
    // or null, falls back to the section passed in.
    val currentData =
        if (uiState.value.data == null) {
            data
        } else {
            uiState.value.data as? ELKListSection ?: data
        }
    // Filled data wins over the loading flag: if the state is loading and currentData.isFill is
    // true, the section is drawn rather than the indicator.
    val isLoading = uiState.value.isLoading && !currentData.isFill
    val reallyLoaded = currentData.isFill
    val initData = uiState.value.data
    val reallyLoading2 = uiState.value.isLoading
    // Hand the element passed in to the view model
    LaunchedEffect(vm) {
        vm.load(data)
    }
    // Restarts whenever the fill flag, the state's data object or its loading flag changes, and
    // reports the latest values to the view model each time.
    LaunchedEffect(reallyLoaded, initData, reallyLoading2) {
        vm.onStateChanged(reallyLoaded, currentData, uiState.value)
    }
    when {
        isLoading -> LoadingIndicator(modifier)
        reallyLoaded -> {
            ContentSectionWithLabels(currentData, modifier, backgroundColor, titleColor, subtitleColor, iconColor, buttonColor, content)
        }
        // Otherwise nothing is shown
    }
}

@Composable
fun ContentSectionWithLabels(
    data: ELKListSection,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.sectionBackgroundBase(),
    titleColor: Color = Color.sectionTitle(),
    subtitleColor: Color = Color.sectionSubtitle(),
    iconColor: Color = Color.sectionIcon(),
    buttonColor: Color = Color.sectionButton(),
    content: @Composable () -> Unit = {
        HtmlContentForLabels(
            elements = emptyList(),
            modifier = Modifier,
        )
    },
) {
    val title = data.title
    val subtitle = data.subtitle
    // A section with null elements draws nothing at all, not even its header.
    val labels = data.elements ?: return
    val hasTitleOrSubtitle = remember(title, subtitle) {
        mutableStateOf(!title.isNullOrEmpty() || !subtitle.isNullOrEmpty())
    }
    // True when every element is a label that is not highlighted (also for an empty list)
    val showTopPadding = remember(labels) {
        mutableStateOf(labels.all { label ->
            label is LabelElementData && !isHighlighted(label.value)
        })
    }

    Column(
        modifier = modifier
    ) {
        // The header row appears when either the title or the subtitle is non-empty; a missing
        // title is drawn as an empty string.
        if (hasTitleOrSubtitle.value) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(
                    text = title ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = Dimens.headerSpacing)
                )
                // The subtitle is used as the image URL, and the title serves as its content
                // description.
                AsyncImageWrapper(
                    url = subtitle,
                    contentDescription = title,
                    modifier = Modifier
                        .height(Dimens.iconHeight)
                        .width(Dimens.iconWidth),
                    contentScale = ContentScale.Inside
                )
            }
            Spacer(Modifier.height(Dimens.headerSpacing))
        }
        // For example, if every element is a plain label, the container uses
        // plainContainerElevation and iconColor. If even one element is highlighted or is not a
        // label, it uses containerElevation and a transparent colour.
        val containerElevation = remember(showTopPadding.value) {
            mutableStateOf(if (showTopPadding.value) Dimens.plainContainerElevation else Dimens.containerElevation)
        }
        val containerColor = remember(showTopPadding.value, iconColor) {
            mutableStateOf(if (showTopPadding.value) iconColor else Color.Transparent)
        }
        val context: Context = LocalContext.current
        // The container fills the width and scrolls vertically, and its height comes from the
        // maximum intrinsic height of its content.
        SectionContainer(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState(), true),
            containerColor.value,
            containerElevation.value
        ) {
            SectionItems(labels, content, titleColor, subtitleColor, iconColor, buttonColor, backgroundColor, context)
        }
    }
}

/**
 * A semantics lambda whose invoke leaves the receiver untouched; INSTANCE is exposed as a plain
 * JVM static field, so callers can share one object.
 */
class NoOpUnitLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // intentionally empty
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpUnitLambda()
    }
}
