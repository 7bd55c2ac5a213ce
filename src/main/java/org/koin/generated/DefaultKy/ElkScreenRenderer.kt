/*
 * Renders an ELKSpacer as a fixed-size Spacer, using a view model keyed by the element's hash.
 * RenderScreen starts SendEventCoroutine once per view model and lets a spacer in the view model's
 * state replace the passed one. It reruns ConditionalUpdateLambda when data or loading change, and
 * draws through RenderIndicator only if no skip flag is set.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

object ElkScreenRenderer {
    @Composable
    fun RenderScreen(
        element: ELKSpacer,
        modifier: Modifier = Modifier,
        skipHeader: Boolean = false,
        skipFooter: Boolean = false,
        skipBody: Boolean = false,
    ) {
        var currentElement = element

        // Elements with equal hash codes share one view model within the same owner.
        val key = element.hashCode().toString()
        val viewModel: DataSourceHolder = viewModel(key = key)
        val state = viewModel.stateFlow.collectAsState()

        LaunchedEffect(viewModel) {
            SendEventCoroutine(viewModel, element)
        }

        // A spacer held by the view model replaces the passed element
        val spacer = state.value.elkData as? ELKSpacer
        if (spacer != null) {
            currentElement = spacer
        }

        val enabled = !(skipHeader || skipFooter || skipBody)
        LaunchedEffect(enabled, state.value.elkData, state.value.isLoading) {
            ConditionalUpdateLambda(enabled, viewModel, currentElement, state)
        }

        if (enabled) RenderIndicator(currentElement)
    }

    @Composable
    fun RenderIndicator(element: ELKSpacer) {
        // A missing width or height gives a zero-size side; for example, width null and height 8
        // give a 0 by 8 dp spacer.
        val width = element.width?.toFloat() ?: 0f
        val height = element.height ?: 0

        Spacer(
            Modifier.size(
                width = width.dp,
                height = height.dp
            )
        )
    }
}
