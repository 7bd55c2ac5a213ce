/*
 * Keeps TextLabel's arguments so the call can be run again through the (Composer, Int) function
 * type. invoke ignores its own Int argument and always passes 1 to the wrapped composable, leaving
 * flags and changed unused there.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

class TitledContentLambda(
    val title: String,
    val modifier: Modifier,
    val shape: TextAlign,
    val duration: Long,
    val enabled: Boolean,
    val action: (Any?) -> Unit,
    val flags: Int,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Re-runs the composable with the captured arguments (duration is the packed colour)
        (@Composable { TextLabel(title, modifier, shape, Color(duration.toULong()), enabled, action) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
