/*
 * Immutable input-field state: text, hint, editability, optional end icon and tint, optional
 * error, and a click callback, all defaulted.
 */
package inputfield

import app.state4.ColorValue2
import app.state4.TextValue2
import app.state4.UiUtils

data class Model(
    val value: TextValue2 = TextValue2.EMPTY,
    val hint: TextValue2 = TextValue2.EMPTY,
    val isEditable: Boolean = true,
    val endIcon: UiUtils? = null,
    val endIconTint: ColorValue2? = null,
    val error: String? = null,
    val onClick: () -> Unit = {}
)
