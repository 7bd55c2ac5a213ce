package app.ui.models

import app.state4.TextValue2

data class SubtitleModel(
    @JvmField val text: TextValue2,
    @JvmField val icon: Int? = null,
) {
    // The icon tint is always null and adds nothing but the last factor.
    override fun hashCode(): Int {
        val result = text.hashCode() * 31
        // The result ends with an extra *31; e.g. text hash 2, icon null: (62+0)*31 = 1922.
        return (result + (icon?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String = "Subtitle(text=$text, icon=$icon, iconTint=null)"
}
