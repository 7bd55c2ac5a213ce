package sid.sdk.elk.presentation.container

import androidx.compose.animation.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.o0_2

import ck.a_2

import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen

import text.h_2

/**
 * The ELKContainer composable function is responsible for rendering the main ELK container UI.
 * It wraps the [sid.sdk.ui.screens.compose.elk.root.ELKScreen] and applies necessary modifiers
 * and parameters.
 *
 * @param modifier The [Modifier] to be applied to the container.
 * @param callback Callback passed on to the ELK screen.
 * @param parameters Configuration parameters for the ELK container.
 */
@Composable
fun ELKContainer(
    modifier: Modifier = Modifier, // Default empty modifier
    callback: a_2, // Callback to handle actions
    parameters: ELKContainerParameters = ELKContainerParameters() // Default parameters
) {
    // The given modifier gets nested scroll support before it is handed to the screen.
    ELKScreen(
        b_2.a(c_2.j(modifier, 3).nestedScroll(o0_2.D(), null)),
        callback,
        parameters.copy(
            containerName = parameters.containerName?.let { h_2.g0(36, it) }
        )
    )
}
