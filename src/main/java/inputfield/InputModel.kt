package inputfield

import androidx.annotation.ColorInt
import app.state4.ImageValue
import app.state4.TextValue
import app.state4.TextValue2

/**
 * What a TextFieldView shows: its text, hint, whether it takes typing, an end icon with its tint, an error line,
 * and what a tap on the field does (the profile form's birthday opens the date picker).
 */
data class InputModel(
    val value: TextValue2 = TextValue(""),
    val hint: TextValue2 = TextValue(""),
    val isEditable: Boolean = true,
    val endIcon: ImageValue? = null,
    @ColorInt val endIconTint: Int? = null,
    val error: String? = null,
    val onClick: () -> Unit = {},
)
