/*
 * Notification display data where only style is required; by default there is no text, subtitle,
 * icon or button, and icons get a color filter.
 */
package app.notification

import androidx.annotation.DrawableRes
import app.state4.TextValue2
import button.ButtonModel

data class NotificationPresentationModel(
    val text: TextValue2? = null,
    val style: NotificationStyle,
    val subTitle: TextValue2? = null,
    @param:DrawableRes val iconRes: Int? = null,
    val needIconColorFilter: Boolean = true,
    val button: ButtonModel = NoButton(),
    val on: NotificationActions = NotificationActions(),
)
