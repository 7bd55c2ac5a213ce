package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object CardLayout {
    /**
     * The loader: a spinner in [timeout]'s colour (the theme colour by default), centred in a
     * full-width box at least [padding] high.
     */
    @Composable
    @JvmStatic
    fun renderCard(
        modifier: Modifier = Modifier,
        timeout: Color = Color(ColorTokens.themeDefault(Color).toULong()),
        padding: Dp = Dimens.defaultPadding,
    ) {
        Box(modifier = modifier.heightIn(min = padding).fillMaxWidth()) {
            RotateSpinner(Modifier.align(Alignment.Center), timeout)
        }
    }

}
