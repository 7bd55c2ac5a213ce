/*
 * Draws one InfoCardLong as a row inside a CardContainer, and reports each click to onAction with
 * the item and its click action.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ItemCard(
    info: InfoCardLong,
    onAction: (InfoCardLong, ClickAction?) -> Unit,
    modifier: Modifier = Modifier,
    accentColor: Long = ColorTokens.backgroundColor(j1.u_2.b),
    contentColor: Long = ColorTokens.contentColor(j1.u_2.b),
    buttonColor: Long = ColorTokens.actionColor(j1.u_2.b),
    descriptionColor: Long = ColorTokens.waitingColor(j1.u_2.b)
) {
    // The title is used first, then the value, and an empty string when both are null.
    val displayName: String = info.title ?: info.value ?: ""
    val icon: String? = info.icon
    val action = info.getClick()
    // A null flag counts as visible, so only an explicit false hides the clickable part.
    val shouldShow: Boolean = info.isShowClickable != false
    CardContainer(
        modifier = tb.b_2.e(modifier) { onAction(info, action) },
        backgroundColor = accentColor,
        elevation = Dimens.cardElevation
    ) {
        SsoOpenInRowContent(
            iconRes = icon,
            name = displayName,
            subtitle = descriptionColor,
            buttonContentColor = contentColor,
            actionData = action,
            visibleCondition = shouldShow,
            buttonBackgroundColor = buttonColor
        )
    }
}
