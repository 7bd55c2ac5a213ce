package catalogmodel

import catalog.CatalogFacets
import catalog.FacetItem
import catalog.FacetOption
import catalog.PriceFacet
import product.model.ProductDomainModel
import ru.zenvenix.data.network.response.catalog.CatalogDataResponse

/**
 * One loaded catalog page's group: the category shown (root), its product count, its child categories, the boolean and
 * select filter options (selected or not) and the sort choices, as CatalogFragment.handleState reads them, and the same
 * options grouped per attribute with the price range ([facets], the filter sheet's rows).
 */
data class CatalogData(
    val root: Category,
    val count: Int,
    val subcategories: List<Category>,
    val booleanOptions: List<Option>,
    val selectOptions: List<Option>,
    val sorts: List<Sort>,
    val facets: CatalogFacets = CatalogFacets(null, emptyList(), emptyList(), count),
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
                // A range attribute (min and max, no values) is the price; the chosen range defaults to the bounds.
                facets = CatalogFacets(
                    price = attributes.firstOrNull { it.values == null && it.min != null && it.max != null }?.let {
                        PriceFacet(it.code.orEmpty(), it.min!!, it.max!!, it.currentMin ?: it.min, it.currentMax ?: it.max)
                    },
                    booleans = booleans.map { a -> FacetItem(a.code.orEmpty(), a.name.orEmpty(), a.values!!.any { it.name == "да" && it.selected == true }) },
                    selects = (attributes - booleans.toSet()).filter { it.values != null }.map { a ->
                        FacetItem(a.code.orEmpty(), a.name.orEmpty(), false, a.values.orEmpty().map { FacetOption(it.name.orEmpty(), it.selected == true) })
                    },
                    count = response?.products?.total ?: 0,
                ),
            )
        }
    }
}

/** One page of catalog products with its group (CatalogPagingSource reads products and data). */
data class CatalogPage(val products: List<ProductDomainModel>, val data: CatalogData)
