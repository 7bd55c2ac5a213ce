/*
 * Renders a mini user-info card. It reads the model's text fields and resolves each light/dark
 * colour pair through resolveColor. It wraps the content in a rounded container whose whole
 * surface is clickable. It then hands everything, including the same click callback, to
 * UserInfoMiniContent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun Card(
    model: UserInfoMiniModel,
    modifier: Modifier,
    primaryColor: Color,
    secondaryColor: Color,
    backgroundColor: Color,
    onClick: ((UserInfoMiniModel, ClickData) -> Unit)?
) {
    val title = model.title
    val subtitle = model.subtitle
    val description = model.description
    val caption = model.caption
    val label = model.label
    val action = model.action
    // A null isActive counts as active; only an explicit false marks the card inactive.
    val isActive = model.isActive != false
    val titleColor = UserInfoMiniModel.resolveColor(model.titleColorLight, model.titleColorDark)
    val subtitleColor = UserInfoMiniModel.resolveColor(model.subtitleColorLight, model.subtitleColorDark)
    val iconColor = UserInfoMiniModel.resolveColor(model.iconColorLight, model.iconColorDark)
    // A click anywhere on the container reports the model together with its action as the click
    // data.
    CardContainer(
        modifier.ClickableModifier(onClick, model, action),
        backgroundColor,
        Dimens.cardCornerRadius
    ) {
        UserInfoMiniContent(
            subtitle,
            secondaryColor,
            titleColor,
            subtitleColor,
            caption,
            title,
            primaryColor,
            label,
            iconColor,
            description,
            isActive,
            action,
            onClick,
            model
        )
    }
}
