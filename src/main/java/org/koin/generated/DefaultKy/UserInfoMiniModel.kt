/*
 * Describes a "UserInfoMini" UI element: optional text and icon content, light and dark color
 * pairs for the avatar and phone number, click and load hooks, and nested widgets. isFill reports
 * whether any content is present. replaceWidgets yields a copy with new children. The companion
 * composable picks the light or dark color for the current theme.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

data class UserInfoMiniModel(
    val title: String? = null,
    val icon: String? = null,
    val badge: String? = null,
    val iconSize: Int? = null,
    val initials: String? = null,
    val value: String? = null,
    val space: Int? = null,
    val subtype: ElementStyle = HomeViewModel,
    val isShowClickable: Boolean? = null,
    val avatarBackgroundColorLight: ELKColorModel? = null,
    val avatarBackgroundColorDark: ELKColorModel? = null,
    val avatarTextColorLight: ELKColorModel? = null,
    val avatarTextColorDark: ELKColorModel? = null,
    val phoneNumberColorLight: ELKColorModel? = null,
    val phoneNumberColorDark: ELKColorModel? = null,
    override val click: ActionPayload? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData, ELKLoadable, ELKWidgetsContainer {

    override val type: String = "UserInfoMini"
    /**
     * These are declared in the class body, so they are left out of equals, hashCode and copy, and
     * a copy starts with them null.
     */
    override var label: String? = null
    override var caption: String? = null
    override var description: String? = null
    override var tooltip: String? = null

    /**
     * Sizes, spacing and colors do not count, so a model with only iconSize = 24 is not filled.
     */
    override val isFill: Boolean get() =
        title != null || icon != null || badge != null || initials != null || value != null

    /**
     * Other constructor values are kept, but label, caption, description and tooltip are not
     * carried over.
     */
    override fun replaceWidgets(list: List<ELKData>?): ELKData = copy(widgets = list)

    /**
     * Prints the name ELKUserInfoMini and only the constructor fields.
     */
    override fun toString(): String =
        "ELKUserInfoMini(title=$title, icon=$icon, badge=$badge, iconSize=$iconSize, initials=$initials, " +
            "value=$value, space=$space, subtype=$subtype, isShowClickable=$isShowClickable, " +
            "avatarBackgroundColorLight=$avatarBackgroundColorLight, " +
            "avatarBackgroundColorDark=$avatarBackgroundColorDark, " +
            "avatarTextColorLight=$avatarTextColorLight, avatarTextColorDark=$avatarTextColorDark, " +
            "phoneNumberColorLight=$phoneNumberColorLight, phoneNumberColorDark=$phoneNumberColorDark, " +
            "click=$click, load=$load, loadLite=$loadLite, widgetName=$widgetName, " +
            "isLiteELK=$isLiteELK, widgets=$widgets)"

    companion object {
        @Composable
        fun avatarColorState(light: ELKColorModel, dark: ELKColorModel): Color {
            val isDark = DarkModeCheck.isDark()
            val default = HtmlStyleDefaults.noOp

            // Recomputed only when the theme or either color model changes
            val color = remember(isDark, light, dark) {
                // Both colors are parsed whenever the keys change, with HtmlStyleDefaults.noOp
                // passed as the default.
                val lightColor = light.parseColorOrDefault(default)
                val darkColor = dark.parseColorOrDefault(default)
                // The state is never written afterwards, so a new value comes only from
                // recomputing with new keys.
                mutableStateOf(if (isDark) darkColor else lightColor)
            }
            return color.value
        }
    }
}
