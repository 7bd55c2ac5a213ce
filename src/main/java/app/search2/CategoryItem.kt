/*
 * Search-list row for a category, carrying its id and display name.
 */
package app.search2

data class CategoryItem(val categoryId: String, val categoryName: String) : SearchItem2()
