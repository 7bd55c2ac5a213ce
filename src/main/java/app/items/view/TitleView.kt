package app.items.view

import app.state4.TextValue

/**
 * Заголовок
 *
 * @property [title] Заголовок
 */
class TitleView(
    val title: TextValue,
) : Item() {

    override val viewType: ItemViewType
        get() = ItemViewType.ITEM_TITLE

    /**
     * Only title varies between instances. viewType is always ITEM_TITLE, so equal titles always
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    /**
     * @param other - other object for compare
     * @return true if view is equals to other object, otherwise return false
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleView) return false

        if (title != other.title) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun toString(): String {
        return "TitleView(title=$title, viewType=$viewType)"
    }
}
