package app.dispatch3

import android.graphics.drawable.Drawable
import app.state4.ColorValue2

/**
 * A row of the privilege grid: one or two privileges side by side (second is null on a last odd
 * row), their text colours and the row's own section background. Shown as TWO_SECTION_INFO
 * (item_bonus_program_two_section_info).
 */
class PrivilegeItem(
    @JvmField val first: PrivilegeInfo,
    @JvmField val second: PrivilegeInfo?,
    @JvmField val titleColor: ColorValue2,
    @JvmField val descriptionColor: ColorValue2,
    @JvmField val sectionBackground: Drawable,
) : ListItem() {
    override fun createViewHolder(): ViewType = ViewType.TWO_SECTION_INFO

    override fun equals(other: Any?): Boolean =
        this === other || (other is PrivilegeItem && first == other.first && second == other.second &&
            titleColor == other.titleColor && descriptionColor == other.descriptionColor)

    override fun hashCode(): Int = ((first.hashCode() * 31 + (second?.hashCode() ?: 0)) * 31 + titleColor.hashCode()) * 31 + descriptionColor.hashCode()

    override fun toString(): String = "PrivilegeItem(first=$first, second=$second)"
}
