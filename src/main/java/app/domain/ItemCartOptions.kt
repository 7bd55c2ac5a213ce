/*
 * Describes one option by its id, name and selected flag, compared by value.
 */
package app.domain

data class ItemCartOptions(
    val id: String,
    val isSelected: Boolean,
    val name: String
)
