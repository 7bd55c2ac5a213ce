/*
 * Renders one user entry as a clickable column holding a row of an avatar, a title with an
 * optional action button, and a trailing gap. Avatar background, avatar border and action colors
 * each come from a light and dark pair passed to UserInfoMiniModel.resolveColor. A tap on the
 * whole item and a tap on the action button both go through the same onClick. The whole item
 * passes the item's own action, while the button passes whatever action it hands back.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AddTimeItem(
    item: UserInfoMiniModel,
    spacing: Dp,
    modifier: Modifier,
    textColor: Color,
    titleColor: Color,
    onClick: (UserInfoMiniModel, UserInfoAction?) -> Unit
) {
    val title = item.title
    val avatarText = item.avatarText
    val actionIcon = item.actionIcon
    val avatarUrl = item.avatarUrl
    val actionText = item.actionText
    val action = item.action
    // The item may override the trailing spacing
    val endSpacing = item.endSpacing?.dp ?: spacing
    // Only an explicit false disables the action, so a null flag leaves the button enabled.
    val actionEnabled = item.isActionEnabled != false
    val avatarBackground = UserInfoMiniModel.resolveColor(item.avatarBackgroundLight, item.avatarBackgroundDark)
    val avatarBorder = UserInfoMiniModel.resolveColor(item.avatarBorderLight, item.avatarBorderDark)
    val actionColor = UserInfoMiniModel.resolveColor(item.actionColorLight, item.actionColorDark)

    Column(
        modifier.composed {
            // The interaction source is remembered inside composed so it survives recompositions,
            // and indication = null draws no press feedback for the whole item.
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick(item, action) }
        }
    ) {
        Row {
            UserAvatar(
                avatarText ?: "",
                Modifier,
                Dimens.avatarSize,
                textColor = textColor,
                backgroundColor = avatarBackground,
                borderColor = avatarBorder,
                imageUrl = avatarUrl
            )
            // The gap between avatar and text shrinks on compact screens.
            Spacer(Modifier.size(if (isCompactScreen()) Dimens.avatarSpacingCompact else Dimens.avatarSpacing))
            Column(
                Modifier.weight(1f).align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center
            ) {
                // Falls back to a fixed placeholder title when the model has none.
                TitleText(title ?: "Пользователь", color = titleColor)
                // The button and its spacer appear only when actionText is set, and the button
                // color falls back to textColor when no action color resolves.
                if (actionText != null) {
                    Spacer(Modifier.size(Dimens.actionSpacing))
                    ActionButton(
                        actionText,
                        color = actionColor ?: textColor,
                        iconUrl = actionIcon,
                        enabled = actionEnabled,
                        action = action,
                        onClick = { onClick(item, it) }
                    )
                }
            }
            Spacer(Modifier.size(endSpacing))
        }
    }
}
