/*
 * Renders a screen from an ELKRoot. ElkScreen gets a DataSourceHolder view model keyed by the
 * root's hash code and collects its state. From that state it derives three flags that choose
 * between a loader, the widget list and an error screen. ElkRootContent walks the root's widgets
 * and hands each supported type to its own renderer, all sharing the action callback built by
 * ElkDataAction. Colors are read from the state's property settings on every recomposition. Init,
 * shown-content, error and disposal effects are all bound to the same view model.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.global.models.SIDPreferences
import sid.sdk.ui.models.root.ELKData

/**
 * Only ELKListSection widgets receive all four colors; user info cards, phone blocks and no-scroll
 * sections get colorLight alone, UserInfoMiniModel gets none, and every rendered widget shares
 * content as its callback.
 */
@Composable
fun ElkRootContent(
    root: ELKRoot,
    modifier: Modifier,
    colorLight: Color,
    colorDark: Color,
    colorContent: Color,
    colorWarning: Color,
    content: (Any?, Any?) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
    ) {
        Spacer(modifier = Modifier.height(Dimens.spacingTop))

        (root.widgets as List<ELKData>).forEach { item ->
            when (item) {
                is ELKRoot -> {}
                is ELKUserInfo -> {
                    CardLayout.renderCard(
                        data = item,
                        modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
                        colorLight = colorLight,
                        onContentState = content
                    )
                }
                is UserInfoMiniModel -> {
                    UserInfoPanel(
                        modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
                        data = item,
                        onContentState = content
                    )
                }
                is ELKPhoneBlock -> {
                    ELKBlockHost(
                        block = item,
                        modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
                        textColor = colorLight,
                        onClick = content
                    )
                }
                is NoScrollSectionData -> {
                    ItemListRenderer.content(
                        data = item,
                        modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
                        colorContent = colorLight,
                        onContentState = content
                    )
                }
                is ELKListSection -> {
                    SwitchElementContent(
                        data = item,
                        modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
                        colorLight = colorLight,
                        colorDark = colorDark,
                        colorContent = colorContent,
                        colorWarning = colorWarning,
                        onContentState = content
                    )
                }

                else -> {}
            }

            // Added after every widget, including nested roots and unrecognized types that draw
            // nothing, so three widgets yield three gaps below the top spacer.
            Spacer(modifier = Modifier.height(Dimens.spacingBetweenItems))
        }
    }
}

@Composable
fun ElkScreen(
    root: ELKRoot,
    fragmentManager: androidx.fragment.app.FragmentActivity,
    modifier: Modifier = Modifier
) {
    // The view model is requested under this key, and remember repeats that request only when the
    // key changes.
    val key = root.hashCode().toString()
    // Throws IllegalStateException when ElkScreen is composed without a ViewModelStoreOwner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = remember(key, null) {
        ViewModelUtils.getViewModel(DataSourceHolder::class, owner.viewModelStore, key)
    } as DataSourceHolder
    val state = viewModel.state.collectAsState()
    // Keyed on the view model, so the init effect restarts only when a different holder is
    // obtained.
    LaunchedEffect(viewModel, ElkRootInitEffect(viewModel, root))

    val settings = state.value.property
    val colorLight = elkColorLight(settings)
    val colorDark = elkColorDark(settings)
    val colorContent = elkColorContent(settings)
    val colorWarning = elkColorWarning(settings)
    val onAction = ElkDataAction(viewModel, root, fragmentManager)

    // The root from the current state wins; the passed root is used until the state carries one.
    val elkRoot = state.value.elkData as? ELKRoot ?: root
    // The loader is suppressed by an error, and the error screen is suppressed while loading;
    // content additionally needs the root to report isFill.
    val showLoader = state.value.isLoading && !state.value.isError
    val showContent = elkRoot.isFill && !state.value.isError
    val showError = state.value.isError && !state.value.isLoading

    // Restarts whenever any listed key changes, including isAnyChildWasLoaded, so the shown-content handling
    // can run more than once.
    LaunchedEffect(
        showContent,
        state.value.elkData,
        state.value.isLoading,
        state.value.isError,
        state.value.isAnyChildWasLoaded,
        block = ElkContentShownEffect(showContent, viewModel, elkRoot, state)
    )
    LaunchedEffect(showError, ElkErrorEffect(showError, viewModel, elkRoot))
    // The null key means the effect is set up once when ElkScreen enters composition and disposed
    // when it leaves.
    DisposableEffect(null, ElkDisposeEffect(viewModel, elkRoot))

    // Branch order sets precedence: with isLoading true, isError false and isFill true, both
    // showLoader and showContent hold and the loader wins; with isLoading and isError both true,
    // all three flags are false and nothing is drawn.
    when {
        showLoader -> CardLayout.renderCard(
            timeout = colorLight,
            padding = Dimens.loaderSize
        )
        showContent -> ElkRootContent(
            root = elkRoot,
            modifier = modifier,
            colorLight = colorLight,
            colorDark = colorDark,
            colorContent = colorContent,
            colorWarning = colorWarning,
            content = onAction
        )
        showError -> {
            // The error type and its preferences come from the same settings that supply the
            // colors, and the retry action is bound to the same view model and root as the
            // content.
            val preferences: SIDPreferences = settings.preferences
            ErrorScreen(
                type = preferences.elkErrorType,
                preferences = preferences,
                modifier = modifier,
                onClick = ElkRetryAction(viewModel, elkRoot)
            )
        }
    }
}
