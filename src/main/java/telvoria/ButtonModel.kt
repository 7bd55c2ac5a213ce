/*
 * Button data: title text, optional drawable and color resource ids, and click callback.
 */
package telvoria

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.state4.ResourceText

data class ButtonModel(
    val title: ResourceText,
    @DrawableRes val icon: Int?,
    @ColorRes val iconTint: Int?,
    val onClick: () -> Unit
)
