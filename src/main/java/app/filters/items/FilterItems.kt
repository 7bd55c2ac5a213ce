package app.filters.items

/** The filter sheet's rows (CatalogQueryCollector builds them, OptionsAdapter shows them). */
data class PriceFilter(
    @JvmField val id: String,
    @JvmField val min: Double,
    @JvmField val max: Double,
    @JvmField val currentMin: Double,
    @JvmField val currentMax: Double,
)

data class BooleanFilter(@JvmField val id: String, @JvmField val name: String, @JvmField val isSelected: Boolean)

data class SelectFilter(@JvmField val id: String, @JvmField val name: String, @JvmField val options: List<OptionFilter>)

data class OptionFilter(@JvmField val title: String, @JvmField val selected: Boolean)
