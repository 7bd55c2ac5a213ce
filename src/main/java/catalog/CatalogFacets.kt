package catalog

/**
 * The filter options of one loaded catalog page (CatalogQueryCollector turns them into the filter sheet's rows): the
 * price range, the yes/no options, the multi-value options and the product count.
 */
data class CatalogFacets(
    @JvmField val price: PriceFacet?,
    @JvmField val booleans: List<FacetItem>,
    @JvmField val selects: List<FacetItem>,
    @JvmField val count: Int,
)

/** A yes/no option (no [options]) or a multi-value option with its values. */
data class FacetItem(
    @JvmField val id: String,
    @JvmField val name: String,
    val isSelected: Boolean,
    @JvmField val options: List<FacetOption> = emptyList(),
)

data class FacetOption(@JvmField val title: String, @JvmField val selected: Boolean)

/** The price bounds of the products found and the range chosen within them. */
data class PriceFacet(
    @JvmField val id: String,
    @JvmField val min: Double,
    @JvmField val max: Double,
    @JvmField val currentMin: Double,
    @JvmField val currentMax: Double,
)
