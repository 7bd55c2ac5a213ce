@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/** Повторный вызов TextEmphasis при перекомпоновке */
class BindingLambda(
    val text: String,
    val style: Modifier,
    val textSize: Long,
    val textWeight: Int,
    val letterSpacing: Long,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored; TextEmphasis runs again with the captured arguments.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Sizes are packed TextUnits; textWeight is the font weight.
        (@Composable {
            TextEmphasis(text, style, packedTextUnit(textSize), FontWeight(textWeight), packedTextUnit(letterSpacing))
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
