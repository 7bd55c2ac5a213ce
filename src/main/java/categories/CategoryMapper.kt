package categories

import catalog.CategoryDto
import ru.zenvenix.data.network.response.root_category.Category

object CategoryMapper {

    /**
     * A category without an id or a name can't be opened or shown, so it maps to null and the
     * callers skip it.
     */
    @JvmStatic
    fun toCategory(category: Category): CategoryDto? {
        val id = category.id ?: return null
        val name = category.name ?: return null
        return CategoryDto(id, name, category.icon)
    }
}
