/*
 * Holds one selectable row's id, title and selection flag together with a click callback.
 */
package app.ui.holders

import app.paging.DefaultCallback
import app.state4.TextValue

class ListItem(
    val id: String,
    val title: TextValue,
    val isSelected: Boolean
) {
    /**
     * The callback is left out of equals, hashCode and toString, so items that differ only in
     * callback compare equal.
     */
    var callback: () -> Any? = DefaultCallback()

    override fun equals(other: Any?): Boolean {
        return this === other || other is ListItem
                && id == other.id
                && title == other.title
                && isSelected == other.isSelected
    }

    /**
     * Hashes the same three fields that equals compares, keeping both consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(id=$id, title=$title, isSelected=$isSelected)"
    }
}
