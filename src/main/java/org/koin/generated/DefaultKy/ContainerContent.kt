/*
 * A composable extension on ELKContainerView that passes its four mutable states (layout version,
 * loader height, error flag and load state) straight to renderELKContainer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import sid.sdk.elk.presentation.container.ELKContainerView

@Composable
internal fun ELKContainerView.ContainerContent(
    xmlLayoutContainerVersion: MutableState<Int>,
    loaderHeightDp: MutableState<Dp?>,
    isError: MutableState<Boolean>,
    currentLoadState: MutableState<LoadState>
) {
    renderELKContainer(xmlLayoutContainerVersion, loaderHeightDp, isError, currentLoadState)
}
