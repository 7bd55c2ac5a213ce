package app.items.view

/**
 * Представление пункта списка опций
 */
class OptionsItemView(
    val itemId: String,
    val isSelected: Boolean,
    val itemName: String,
) {

    /**
     * Mixes the same three fields that equals compares, so equal views always get equal hashes.
     * Keep both methods in step when adding a field.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + itemName.hashCode()
        return result
    }

    /**
     * @param other - other object for compare
     * @return true if view is equals to other object, otherwise return false
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionsItemView) return false
        if (this.itemId != other.itemId) {
            return false
        }
        if (this.isSelected != other.isSelected) {
            return false
        }
        if (this.itemName != other.itemName) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "OptionsItemView(id=$itemId, isSelected=$isSelected, name=$itemName)"
    }
}
