/*
 * Packages the captured text, modifier, alignment, packed color, enabled flag and optional
 * callback as a composable lambda that renders TextWarning when called with a composer and change
 * mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

class TextFieldContent(
    val text: String,
    val modifier: Modifier,
    val style: TextAlign?,
    val color: Long,
    val enabled: Boolean,
    val onClick: Function1<Any?, Any?>?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast before the call to the typed overload, so a non-Composer or
     * non-Number argument throws ClassCastException; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(
            composer as Composer,
            (changed as Number).toInt()
        )
        return Unit
    }

    /**
     * Re-invokes TextWarning with every captured argument in its original order (color is the
     * packed colour).
     */
    fun invoke(composer: Composer, changed: Int) {
        (@Composable { TextWarning(text, modifier, style, Color(color.toULong()), enabled, onClick?.let { f -> { r: TextLayoutResult -> f(r); Unit } }) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
