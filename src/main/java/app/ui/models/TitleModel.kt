/*
 * Holds a title row's text, icon and layout, and derives its text colour and size from
 * coloredTitle and subtitle.
 */
package app.ui.models

import android.view.Gravity
import app.state4.TextValue2
import app.state4.UiUtils
import ru.zenvenix.R

data class TitleModel(
    val title: TextValue2,
    val iconRes: Int,
    val iconTint: Int? = null,
    val subtitle: TextValue2? = null,
    val gravity: Int = Gravity.CENTER_VERTICAL,
    val partnerIcon: String? = null,
    private val coloredTitle: Boolean
) {
    val textColor: Int =
        if (coloredTitle) R.color.primary_color
        else R.color.grey_1200
    /**
     * With a subtitle the size is 14 dp, otherwise 12 dp, converted to pixels.
     */
    val textSize: Int = UiUtils.dpToPx(if (subtitle != null) 14 else 12)
    /**
     * Because it is declared in the body, equals, hashCode and copy ignore it.
     */
    var onClick: () -> Unit = {}

    override fun toString(): String =
        "Model(title=$title, iconRes=$iconRes, iconTint=$iconTint, subtitle=$subtitle, gravity=$gravity, " +
            "partnerIcon=$partnerIcon, coloredTitle=$coloredTitle)"
}
