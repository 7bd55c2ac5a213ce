package catalog

/**
 * A catalog category as the screens use it: its id (the catalog filter) and its name (the row text), its icon.
 */
data class CategoryDto(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val image: String? = null
)
