/*
 * Holds the arguments for a text chip and composes that chip when the object is invoked, passing
 * url, modifier, alignment, tint and the layout-result callback straight through.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

class UserAvatarContent(
    val url: String,
    val modifier: Modifier,
    val alignment: TextAlign,
    val tint: Color,
    val onError: (TextLayoutResult) -> Unit,
    val changed: Int,
    val defaultMask: Int,
) {

    @Composable
    operator fun invoke() {
        TextChip(url, modifier, alignment, tint, onError)
    }

}
