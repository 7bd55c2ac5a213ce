/*
 * Fills its box with a centred spinner, coloured by the partner colour in the SSO loading state
 * or, when that colour is null, by the SDK theme's default colour.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

@Composable
fun RenderContent(modalBottomSheetState: State<LoadingSsoState>) {
    // remember keeps the State object from the first composition, so a different State passed
    // later is not picked up; reading its value still follows changes.
    val rememberedState = remember { modalBottomSheetState }
    val loadingColor = rememberedState.value.partnerColorInt
        ?: Color.defaultLoaderColor.toArgb()
    Box(modifier = Modifier.fillMaxSize()) {
        RotateSpinner(
            modifier = Modifier.align(Alignment.Center),
            color = Color(loadingColor)
        )
    }
}

/** The SSO spinner's colour when the partner gives none: the SDK's theme colour. */
val Color.Companion.defaultLoaderColor: Color
    /**
     * The theme token is converted to ULong and used directly as Compose's packed colour value.
     */
    @Composable get() = Color(ColorTokens.themeDefault(this).toULong())
