/*
 * A filter item identified only by its id and title.
 */
package app.filter

data class Subcategory(
    val id: String,
    val title: String,
) : FilterItem()
