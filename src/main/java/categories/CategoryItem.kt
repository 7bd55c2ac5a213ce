package categories

/**
 * One root category row of the catalog.
 */
data class CategoryItem(
    val id: String,
    val name: String,
    val image: String?
)
