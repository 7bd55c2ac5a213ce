/*
 * A selectable filter option with id, title, an untyped payload and a type; as a FilterItem it
 * shares a supertype with subcategories.
 */
package app.filter

data class Filter(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    val data: Any?,
    val filterType: FilterType
) : FilterItem() {
    companion object {
        @JvmStatic
        fun copyWithSelection(currentFilter: Filter, isSelected: Boolean): Filter {
            // Copies every field except the selection flag, which takes the given value.
            return Filter(
                id = currentFilter.id,
                title = currentFilter.title,
                isSelected = isSelected,
                data = currentFilter.data,
                filterType = currentFilter.filterType,
            )
        }
    }
}
