package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Holds the TextChip arguments so the chip can be drawn later through invoke().
 */
class UserAvatarContent(
    val url: String,
    val modifier: Modifier,
    val alignment: u2.k_2,
    val tint: Color,
    val onError: (String) -> Unit,
    val changed: Int,
    val defaultMask: Int,
) {

    @Composable
    operator fun invoke() {
        TextChip(url, modifier, alignment, tint, onError)
    }

}
