package app.items.view

/**
 * Данные карусели изображений
 *
 * @property [urls] Список адресов изображений
 * @property  [currentPosition] Текущая позиция
 */
class ViewPagerData(
    val urls: List<String>,
) : Item() {

    override val viewType: ItemViewType
        get() = ItemViewType.IMAGE_SLIDER

    /**
     * Текущая позиция на слайдере.
     */
    var currentPosition = 0

    /**
     * currentPosition is mutable and takes part in the hash. Moving the slider changes the hash
     * and equality of the same object.
     */
    override fun hashCode(): Int {
        var result = urls.hashCode()
        result = 31 * result + currentPosition
        result = 31 * result + viewType.hashCode()
        return result
    }

    /**
     * @param other - other object for compare
     * @return true if view is equals to other object, otherwise return false
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewPagerData) return false

        if (urls != other.urls) return false
        // Same urls with different positions are not equal.
        if (currentPosition != other.currentPosition) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun toString(): String {
        return "ViewPagerData(urls=$urls, currentPosition=$currentPosition, viewType=$viewType)"
    }
}
