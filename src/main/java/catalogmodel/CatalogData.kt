package catalogmodel

import product.model.ProductDomainModel
import ru.zenvenix.data.network.response.catalog.CatalogDataResponse

/**
 * One loaded catalog page's group: the category shown (root), its product count, its child categories, the boolean and
 * select filter options (selected or not) and the sort choices, as CatalogFragment.handleState reads them.
 */
data class CatalogData(
    val root: Category,
    val count: Int,
    val subcategories: List<Category>,
    val booleanOptions: List<Option>,
    val selectOptions: List<Option>,
    val sorts: List<Sort>,
) {
    data class Category(val id: String, val title: String)
    data class Option(val id: String, val title: String, val isSelected: Boolean)
    data class Sort(val key: String, val desc: Boolean, val title: String, val isSelected: Boolean)

    val selectedSort: Sort? get() = sorts.firstOrNull { it.isSelected }

    companion object {
        /**
         * A facet attribute whose only values are "да"/"нет" is a boolean option (selected when "да" is chosen); any
         * other attribute is a select option per value.
         */
        fun from(categoryId: String, response: CatalogDataResponse?): CatalogData {
            val attributes = response?.facets.orEmpty().flatMap { it.attributes.orEmpty() }
            val booleans = attributes.filter { a -> a.values?.isNotEmpty() == true && a.values.all { it.name == "да" || it.name == "нет" } }
            return CatalogData(
                root = Category(categoryId, response?.name.orEmpty()),
                count = response?.products?.total ?: 0,
                subcategories = response?.children.orEmpty().map { Category(it.id.orEmpty(), it.name.orEmpty()) },
                booleanOptions = booleans.map { a -> Option(a.code.orEmpty(), a.name.orEmpty(), a.values!!.any { it.name == "да" && it.selected == true }) },
                selectOptions = (attributes - booleans.toSet()).flatMap { a ->
                    a.values.orEmpty().map { Option(a.code.orEmpty(), it.name.orEmpty(), it.selected == true) }
                },
                sorts = response?.sort.orEmpty().map { Sort(it.key.orEmpty(), it.desc == true, it.text.orEmpty(), it.selected == true) },
            )
        }
    }
}

/** One page of catalog products with its group (CatalogPagingSource reads products and data). */
data class CatalogPage(val products: List<ProductDomainModel>, val data: CatalogData)
