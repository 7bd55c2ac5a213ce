package app.ui.models

import app.state4.TextValue2
import menu.MenuItemType

data class MenuItemModel(
    @JvmField val title: TextValue2,
    @JvmField val subtitle: SubtitleModel? = null,
    @JvmField val type: MenuItemType,
    @JvmField val isEnabled: Boolean = true,
    @JvmField val onClick: (() -> Unit)? = null
) {
    // The icon is always null and the divider is always hidden; both still take part in hashCode and toString.
    override fun hashCode(): Int {
        // Every term but the last is multiplied by 31, and Int overflow wraps. The generated
        // equals uses the same fields, so both stay consistent.
        var result = title.hashCode() * 31
        result = (result + (subtitle?.hashCode() ?: 0)) * 31
        // This constant term shifts every hash; dropping it changes all values.
        result = (result + false.hashCode()) * 31
        result = (result + type.hashCode()) * 31
        result = (result + isEnabled.hashCode()) * 31
        return result + (onClick?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Model(icon=null, title=$title, subtitle=$subtitle, showDivider=false, type=$type, " +
            "isEnabled=$isEnabled, onClick=$onClick)"
}
