package app.network.mappers

import catalog.CategoryDto
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenvenix.data.network.response.root_category.Category
import ru.zenvenix.data.network.response.root_category.RootCategoriesResponse

class RootCategoriesMapperTest {

    private fun category(id: String?, name: String?) = Category(null, id, name, null, null, null)

    @Test
    fun categoriesWithoutIdOrNameAreSkipped() {
        val response = RootCategoriesResponse(
            listOf(category("1", "Vitamins"), category(null, "No id"), category("3", null), category("4", "Eyes"))
        )

        assertEquals(
            listOf(CategoryDto("1", "Vitamins"), CategoryDto("4", "Eyes")),
            RootCategoriesMapper().toModel(response)
        )
    }

    @Test
    fun missingListGivesEmptyList() {
        assertEquals(emptyList<CategoryDto>(), RootCategoriesMapper().toModel(RootCategoriesResponse(null)))
    }
}
